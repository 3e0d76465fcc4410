package cz.dorvezo.softphone.call.mvxview;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import cz.dorvezo.gui.softphone.R;

/**
 * Base of the call screens' views: the inflated root and the call's elapsed time.
 */
public abstract class BaseCallViewMvx {
    private final View mRootView;
    private final Chronometer mCallElapsedTime;
    private boolean mCallElapsedTimeRunning;

    protected BaseCallViewMvx(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutId) {
        mRootView = inflater.inflate(layoutId, container, false);
        mCallElapsedTime = findViewById(R.id.call_elapsed_time);
    }

    public View getRootView() {
        return mRootView;
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * A shown elapsed time starts counting the first time it is shown and keeps counting after.
     */
    protected void showCallElapsedTime(boolean shown) {
        if (!shown) {
            stopCallElapsedTime();
            mCallElapsedTime.setVisibility(View.GONE);
            return;
        }
        mCallElapsedTime.setVisibility(View.VISIBLE);
        if (!mCallElapsedTimeRunning) {
            mCallElapsedTime.setBase(SystemClock.elapsedRealtime());
            mCallElapsedTime.start();
            mCallElapsedTimeRunning = true;
        }
    }

    public void stopCallElapsedTime() {
        mCallElapsedTime.stop();
        mCallElapsedTimeRunning = false;
    }
}
