/*
 * Shows a video call: onCreateView builds the view implementation, registers this fragment as its
 * listener and fills it from the controlled call held by GuiCallHandler. Controlled-call and
 * call-state callbacks both rerun updateAll, which pushes the incoming flag, video stream
 * availability and mute state to the view. Media status events for the controlled call attach the
 * outgoing preview and may show early incoming video, while a granted camera permission attaches
 * both previews. The view field is null until onCreateView, which is why several helpers check it
 * first.
 */
package cz.dorvezo.softphone.call.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.VideoInstance;
import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.data.StreamAvailability;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.softphone.call.GuiCallHandler;
import cz.dorvezo.softphone.call.data.ControlledCallInfo;
import cz.dorvezo.softphone.call.mvxview.BaseCallViewMvx;
import cz.dorvezo.softphone.call.mvxview.VideoCallFragmentViewMvx;
import cz.dorvezo.softphone.call.mvxview.VideoCallFragmentViewMvxImp;
import cz.dorvezo.softphone.call.util.CallUtil;

/**
 * Call Fragment for a video call.
 */
public class VideoCallFragment extends BaseCallFragment implements VideoCallFragmentViewMvx.Listener {

    public static final String TAG = "VideoCallFragment";
    public static final Log LOG = new Log(VideoCallFragment.class);

    private VideoCallFragmentViewMvx mVideoCallFragmentViewMvx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mVideoCallFragmentViewMvx = new VideoCallFragmentViewMvxImp(inflater, container);
        // The implementation is also handed to the base class as a BaseCallViewMvx, so shared base
        // behaviour drives the same view.
        setBaseCallViewMvx((BaseCallViewMvx) mVideoCallFragmentViewMvx);
        mVideoCallFragmentViewMvx.registerListener(this);
        // Must follow the field assignment above, because updateAll returns early while the view
        // is null.
        updateAll();
        return mVideoCallFragmentViewMvx.getRootView();
    }

    /**
     * Refreshes the view from the state of the controlled call.
     */
    private void updateAll() {
        final ControlledCallInfo controlledCallInfo = getService(GuiCallHandler.class).getControlledCall();
        // Nothing is updated when no call is controlled or the view is not created yet.
        if (!controlledCallInfo.hasControlledCall() || mVideoCallFragmentViewMvx == null) {
            return;
        }

        final Call.State callState = Instance.Calls.getState(controlledCallInfo.requireControlledCall());
        // Both IncomingRinging and IncomingIgnored count as incoming; every other state passes
        // false.
        final boolean isIncoming = callState == Call.State.IncomingRinging || callState == Call.State.IncomingIgnored;
        mVideoCallFragmentViewMvx.updateView(controlledCallInfo.requireControlledCall(), isIncoming);
        updateVideoViews(Instance.Calls.isVideoAvailable(controlledCallInfo.requireControlledCall()));
        changeMuteState(Instance.Audio.isMuted());
    }

    private void updateVideoViews(StreamAvailability videoAvailable) {
        // INVISIBLE rather than GONE keeps each video view's space in the layout when its stream
        // is missing.
        updateIncomingVideoViewVisibility(videoAvailable.incoming ?
                View.VISIBLE :
                View.INVISIBLE);
        //hide it, if my cam is not ready
        updateOutgoingVideoViewVisibility(videoAvailable.outgoing ?
                View.VISIBLE :
                View.INVISIBLE);
    }

    @Override
    public void onControlledCallChanged(ControlledCallInfo controlledCallInfo) {
        super.onControlledCallChanged(controlledCallInfo);
        updateAll();
    }

    @Override
    public void onCallStateChanged(CallEvent changedCall, Call.State state) {
        super.onCallStateChanged(changedCall, state);
        updateAll();
    }

    @Override
    public boolean onBackPressed() {
        // The elapsed-time display is stopped before the base handles back, as on the view's own
        // back button below.
        mVideoCallFragmentViewMvx.stopCallElapsedTime();
        return super.onBackPressed();
    }

    @Override
    public void onBackClicked() {
        mVideoCallFragmentViewMvx.stopCallElapsedTime();
        getCallActionListener().onBackClicked();
    }

    @Override
    public void setCameraIcon(Drawable drawable) {
        mVideoCallFragmentViewMvx.setCameraDrawable(drawable);
    }

    @Override
    protected void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);
        if (Manifest.permission.CAMERA.equals(permission)) {
            VideoInstance.addOutgoingPreview(mVideoCallFragmentViewMvx.getOutgoingVideoCallView());
            VideoInstance.addIncomingPreview(mVideoCallFragmentViewMvx.getIncomingVideoCallView());
        }
    }

    @Override
    public void onMediaStatusChanged(CallEvent changedCall) {
        super.onMediaStatusChanged(changedCall);
        ControlledCallInfo controlledCallInfo = getService(GuiCallHandler.class).getControlledCall();
        // Event ids are compared so events for calls other than the controlled one are ignored.
        if (controlledCallInfo.hasControlledCall() && changedCall.getEventId() == controlledCallInfo.requireControlledCall().getEventId()) {
            StreamAvailability videoAvailable = Instance.Calls.isVideoAvailable(controlledCallInfo.requireControlledCall());
            // The outgoing preview is attached on each such event while outgoing video is
            // available.
            if (videoAvailable.outgoing) {
                VideoInstance.addOutgoingPreview(mVideoCallFragmentViewMvx.getOutgoingVideoCallView());
            }
            updateVideoViews(videoAvailable);

            // For events with direction 1 that are not yet Established but have early media, the
            // incoming view is fed from that event.
            if (changedCall.getDirection() == 1 && Instance.Calls.getState(changedCall) != Call.State.Established && CallUtil.isEarlyMediaAvailable(changedCall)) {
                updateIncomingVideoView(changedCall);
            }
        }

    }

    @Override
    public void changeMuteState(boolean enabled) {
        // Mute changes are ignored while the base reports audio as unavailable.
        if (!isAudioAvaiable()) {
            return;
        }
        if (mVideoCallFragmentViewMvx != null) {
            mVideoCallFragmentViewMvx.changeMuteState(enabled);
        }
    }

    public void setCameraDrawable(Drawable drawable) {
        if (mVideoCallFragmentViewMvx != null) {
            mVideoCallFragmentViewMvx.setCameraDrawable(drawable);
        }
    }

    protected void updateIncomingVideoView(CallEvent callEvent) {
        mVideoCallFragmentViewMvx.updateIncomingVideoView(callEvent);
    }

    private void updateOutgoingVideoViewVisibility(int visibility) {
        if (mVideoCallFragmentViewMvx != null) {
            mVideoCallFragmentViewMvx.updateOutgoingVideoViewVisibility(visibility);
        }
    }

    public void updateIncomingVideoViewVisibility(int visibility) {
        if (mVideoCallFragmentViewMvx != null) {
            mVideoCallFragmentViewMvx.updateIncomingVideoViewVisibility(visibility);
        }
    }

    /**
     * Extends the base listener with a back click, which onBackClicked forwards.
     */
    public interface CallActionListener extends BaseCallFragment.CallActionListener {
        void onBackClicked();
    }

    public void setCallActionListener(CallActionListener callActionListener) {
        super.setCallActionListener(callActionListener);
    }

    /**
     * The cast relies on the stored listener being this narrower type, which is the only type the
     * setter above accepts.
     */
    private CallActionListener getCallActionListener() {
        return (CallActionListener) mCallActionListener;
    }
}
