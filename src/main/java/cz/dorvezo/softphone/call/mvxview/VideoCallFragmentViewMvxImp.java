package cz.dorvezo.softphone.call.mvxview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dorvezo.gui.softphone.R;
import cz.dorvezo.libsoftphone.VideoInstance;
import cz.dorvezo.libsoftphone.event.CallEvent;

public class VideoCallFragmentViewMvxImp extends BaseCallViewMvx implements VideoCallFragmentViewMvx {
    private final SurfaceView mIncomingVideoView;
    private final SurfaceView mOutgoingVideoView;
    private final TextView mIncomingLabel;
    private final ImageView mMuteIndicator;
    private final ImageView mCameraIcon;

    private Listener mListener;

    public VideoCallFragmentViewMvxImp(LayoutInflater inflater, ViewGroup container) {
        super(inflater, container, R.layout.fragment_video_call);
        mIncomingVideoView = findViewById(R.id.incoming_video_view);
        mOutgoingVideoView = findViewById(R.id.outgoing_video_view);
        mIncomingLabel = findViewById(R.id.call_incoming_label);
        mMuteIndicator = findViewById(R.id.call_mute_indicator);
        mCameraIcon = findViewById(R.id.call_camera_icon);
        // The small outgoing preview is drawn over the full-size incoming video.
        mOutgoingVideoView.setZOrderMediaOverlay(true);
        findViewById(R.id.call_back_button).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBackClicked();
            }
        });
    }

    @Override
    public void registerListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void updateView(CallEvent call, boolean isIncoming) {
        mIncomingLabel.setVisibility(isIncoming ? View.VISIBLE : View.GONE);
        showCallElapsedTime(!isIncoming);
    }

    @Override
    public void setCameraDrawable(Drawable drawable) {
        mCameraIcon.setImageDrawable(drawable);
    }

    @Override
    public SurfaceView getOutgoingVideoCallView() {
        return mOutgoingVideoView;
    }

    @Override
    public SurfaceView getIncomingVideoCallView() {
        return mIncomingVideoView;
    }

    /**
     * Shows the early media the call's remote party already sends.
     */
    @Override
    public void updateIncomingVideoView(CallEvent callEvent) {
        mIncomingVideoView.setVisibility(View.VISIBLE);
        VideoInstance.addIncomingPreview(mIncomingVideoView);
    }

    @Override
    public void changeMuteState(boolean enabled) {
        mMuteIndicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateOutgoingVideoViewVisibility(int visibility) {
        mOutgoingVideoView.setVisibility(visibility);
    }

    @Override
    public void updateIncomingVideoViewVisibility(int visibility) {
        mIncomingVideoView.setVisibility(visibility);
    }
}
