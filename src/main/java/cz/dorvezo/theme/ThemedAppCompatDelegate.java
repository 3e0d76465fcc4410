/*
 * Wraps an existing AppCompat delegate and passes each overridden call to it unchanged, with one
 * addition. After the wrapped delegate's post-resume step, the activity's theme is applied again.
 * The activity and the delegate are fixed at construction and never replaced. No other call here
 * touches the theme, so a theme change reaches the screen on the next resume.
 */
package cz.dorvezo.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateBridge;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The activity's AppCompat delegate, which also themes the activity again each time it resumes.
 */
public class ThemedAppCompatDelegate extends AppCompatDelegateBridge {
    /**
     * The activity whose applyTheme runs after each post-resume.
     */
    private final ThemedActivity mActivity;
    /**
     * Receives every forwarded call; apart from these two fields, this class keeps no state of its
     * own.
     */
    private final AppCompatDelegate mDelegate;

    public ThemedAppCompatDelegate(ThemedActivity activity, AppCompatDelegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    @Override
    public void onPostResume() {
        // The wrapped delegate runs first, so applyTheme acts on whatever state its post-resume
        // leaves.
        mDelegate.onPostResume();
        mActivity.applyTheme();
    }

    @Override
    public ActionBar getSupportActionBar() {
        return mDelegate.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        mDelegate.setSupportActionBar(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mDelegate.getMenuInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only forwarded; this class does not apply the theme at creation.
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        mDelegate.onStart();
    }

    @Override
    public void onStop() {
        mDelegate.onStop();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return mDelegate.findViewById(id);
    }

    @Override
    public void setContentView(View v) {
        mDelegate.setContentView(v);
    }

    @Override
    public void setContentView(int resId) {
        mDelegate.setContentView(resId);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams lp) {
        mDelegate.setContentView(v, lp);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams lp) {
        mDelegate.addContentView(v, lp);
    }

    @Override
    public void attachBaseContext(Context context) {
        mDelegate.attachBaseContext(context);
    }

    @Override
    public Context attachBaseContext2(Context context) {
        // Returns the wrapped delegate's context as it is, so any context that delegate builds
        // reaches the activity unchanged.
        return mDelegate.attachBaseContext2(context);
    }

    @Override
    public void setTheme(int themeResId) {
        // A new theme resource is forwarded without calling applyTheme; that call follows at the
        // next post-resume.
        mDelegate.setTheme(themeResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mDelegate.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        mDelegate.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        mDelegate.onDestroy();
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return mDelegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return mDelegate.requestWindowFeature(featureId);
    }

    @Override
    public boolean hasWindowFeature(int featureId) {
        return mDelegate.hasWindowFeature(featureId);
    }

    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return mDelegate.startSupportActionMode(callback);
    }

    @Override
    public void installViewFactory() {
        // View inflation uses the wrapped delegate's factory, and createView below forwards to it
        // as well.
        mDelegate.installViewFactory();
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        return mDelegate.createView(parent, name, context, attrs);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean enabled) {
        mDelegate.setHandleNativeActionModesEnabled(enabled);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return mDelegate.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public boolean applyDayNight() {
        // Forwarded only; a day-night switch here does not itself call applyTheme.
        return mDelegate.applyDayNight();
    }

    @Override
    public void setLocalNightMode(int mode) {
        // Stored in and read back from the wrapped delegate, since this class holds no mode of its
        // own.
        mDelegate.setLocalNightMode(mode);
    }

    @Override
    public int getLocalNightMode() {
        return mDelegate.getLocalNightMode();
    }
}
