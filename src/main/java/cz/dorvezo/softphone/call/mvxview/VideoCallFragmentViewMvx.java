package cz.dorvezo.softphone.call.mvxview;

import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;

import cz.dorvezo.libsoftphone.event.CallEvent;

/**
 * The view of the video call screen.
 */
public interface VideoCallFragmentViewMvx {

    interface Listener {
        void onBackClicked();
    }

    void registerListener(Listener listener);

    View getRootView();

    /**
     * Shows the incoming label for an incoming-looking call, else the call's elapsed time.
     */
    void updateView(CallEvent call, boolean isIncoming);

    void stopCallElapsedTime();

    void setCameraDrawable(Drawable drawable);

    SurfaceView getOutgoingVideoCallView();

    SurfaceView getIncomingVideoCallView();

    void updateIncomingVideoView(CallEvent callEvent);

    void changeMuteState(boolean enabled);

    void updateOutgoingVideoViewVisibility(int visibility);

    void updateIncomingVideoViewVisibility(int visibility);
}
