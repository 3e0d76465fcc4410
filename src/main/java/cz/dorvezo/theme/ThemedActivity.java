/*
 * Base activity that puts each content view in a ContentContainer and applies the app Theme to it,
 * including the status bar colour. Each setContentView overload goes through
 * setContentViewInContainer, which tags the view with this activity and calls applyTheme.
 * applyTheme posts one theme pass to AndroidUtil.handler, uses mApplyingTheme to ignore further
 * calls until that pass runs, and then calls onThemed. Resources come lazily from
 * ResourcesProvider, attachBaseContext applies the locale according to the API level, and
 * getDelegate wraps the AppCompat delegate.
 */
package cz.dorvezo.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.startup.ActivityNeedsStartupState;
import cz.dorvezo.startup.StartupLifecycle;
import cz.dorvezo.theme.res.ResourcesProvider;
import cz.dorvezo.util.LocaleUtil;
import cz.dorvezo.util.ViewUtil;
import cz.dorvezo.widget.ContentContainer;

@ActivityNeedsStartupState(StartupLifecycle.State.Ready)
public abstract class ThemedActivity extends AppCompatActivity {

    /**
     * A luminance of 0.5 or more counts as light, so the status bar gets dark icons; anything
     * below gets light icons.
     */
    protected static final double LIGHT_STATUS_BAR_LUMINANCE_THRESHOLD = 0.5;
    private ContentContainer mContentContainer;
    private View mContentView;

    /**
     * Set during construction, so it is ready when the framework calls attachBaseContext; from API
     * 26 on, Api26 skips the override-configuration step.
     */
    private final Api24 API = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Api26() : new Api24();

    private Resources mResources;
    /**
     * True from the moment a theme pass is posted until it runs; while it is set, applyTheme does
     * nothing.
     */
    private boolean mApplyingTheme;
    private AppCompatDelegate mDelegate;

    @Override
    public boolean onCreatePanelMenu(int id, Menu menu) {
        // Only the options panel starts a theme pass; other panel features go straight to the
        // superclass.
        if (id == Window.FEATURE_OPTIONS_PANEL) {
            applyTheme();
        }
        return super.onCreatePanelMenu(id, menu);
    }

    public ContentContainer getContentContainer() {
        return mContentContainer;
    }

    private ContentContainer setContentViewInContainer(View view) {
        mContentView = view;
        // The tag lets code that holds only the view find this activity under the activity id.
        mContentView.setTag(cz.dorvezo.gui.R.id.activity, this);
        mContentContainer = new ContentContainer(this, view);
        applyTheme();
        return mContentContainer;
    }

    public void applyTheme() {
        if (!mApplyingTheme && mContentContainer != null) {
            // setContentViewInContainer calls this before super.setContentView receives the
            // container, and posting lets that call finish before the theme is applied.
            AndroidUtil.handler.post(() -> {
                setDefaultSystemBarColors();
                Theme.instance().apply(mContentContainer);
                // Cleared before onThemed, so an override that calls applyTheme again posts a new
                // pass instead of being ignored.
                mApplyingTheme = false;
                onThemed();
            });
            mApplyingTheme = true;
        }
    }

    public void setDefaultSystemBarColors() {
        int statusBarColorInt = Theme.getColorInt("@status_bar");
        // Any colour that is not fully transparent is drawn opaque, so 0x80112233 becomes
        // 0xFF112233; only alpha 0 makes the bar transparent, and the icon contrast still comes
        // from its RGB.
        if (Color.alpha(statusBarColorInt) != 0) {
           setStatusBarColor(Color.argb(255,
                    Color.red(statusBarColorInt),
                    Color.green(statusBarColorInt),
                    Color.blue(statusBarColorInt)));
        } else {
           setStatusBarTranslucent(getWindow(), statusBarColorInt);
        }
    }

    public void setStatusBarTranslucent(final Window window, int statusBarColorInt) {
        final WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getContentView());
        windowInsetsController.setAppearanceLightStatusBars(isLight(statusBarColorInt));
        window.setStatusBarColor(getColor(android.R.color.transparent));
    }

    public final void setStatusBarColor(int statusBarColorInt) {
        final WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getContentView());
        windowInsetsController.setAppearanceLightStatusBars(isLight(statusBarColorInt));
        getWindow().setStatusBarColor(statusBarColorInt);
    }

    private boolean isLight(int color) {
        // Same as luminance >= 0.5; white (1.0) counts as light and black (0.0) as dark.
        return !(ColorUtils.calculateLuminance(color) < LIGHT_STATUS_BAR_LUMINANCE_THRESHOLD);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's XML layout params before the view goes
        // into the container.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(setContentViewInContainer(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(setContentViewInContainer(view), params);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public Resources getResources() {
        // Built once, on first use, by wrapping the base context's resources with
        // ResourcesProvider and AndroidUtil.stringsLoader.
        if (mResources == null) {
            mResources = ResourcesProvider.create(getBaseContext().getResources(), AndroidUtil.stringsLoader);
        }
        return mResources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the wrapped Resources, so they match getResources.
        return getResources().getAssets();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The locale is applied to the base context before the superclass attaches it.
        super.attachBaseContext(API.applyLocale(context));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        ViewUtil.API.applyFontToMenu(menu, true);
    }

    /**
     * Called after the theme has been applied; override to add behavior in derived classes
     */
    public void onThemed() {
    }

    public class Api24 {
        /**
         * Also passes the localized configuration to applyOverrideConfiguration, so the activity's
         * resources use it.
         */
        public Context applyLocale(Context baseContext) {
            Context context = LocaleUtil.apply(baseContext);
            applyOverrideConfiguration(context.getResources().getConfiguration());
            return context;
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public class Api26 extends Api24 {
        @Override
        public Context applyLocale(Context baseContext) {
            // From API 26, only the localized context is returned, without the override
            // configuration.
            return LocaleUtil.apply(baseContext);
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            // Created once and cached; it wraps the delegate the superclass would return.
            mDelegate = new ThemedAppCompatDelegate(this, super.getDelegate());
        }
        return mDelegate;
    }
}
