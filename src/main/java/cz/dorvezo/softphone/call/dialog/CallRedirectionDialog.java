/*
 * Shows a dialog-styled activity where the user picks whether a call goes ahead with the dialer
 * that owns the initial phone account or with this application, and talks to the requester through
 * Messengers. showDialog wraps the caller's handler in a Messenger and passes it as an intent
 * extra; onCreate reads it back, fills both options' icons and names, and builds a response
 * Messenger. onStart sends a -4 message carrying that reply Messenger, an option click sends a -1
 * choice message, and replies -2 and -3 toggle the progress view or close the activity. Outside
 * touches, back presses and leaving the app all dismiss it.
 */
package cz.dorvezo.softphone.call.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.telecom.PhoneAccountHandle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.gui.softphone.R;
import cz.dorvezo.startup.ActivityNeedsStartupState;
import cz.dorvezo.startup.StartupLifecycle;
import cz.dorvezo.util.ApplicationUtil;

@ActivityNeedsStartupState(StartupLifecycle.State.Ready)
public class CallRedirectionDialog extends AppCompatActivity {

    /**
     * Extra keys shared by showDialog, which writes them, and onCreate, which reads them back.
     */
    private static final String DIALOG_INTERFACE = "dialogInterface";
    private static final String INITIAL_PHONE_ACCOUNT = "initialPhoneAccount";

    private ViewGroup mInitialOption;
    private ViewGroup mRedirectOption;
    private ViewGroup mProgress;
    private ViewGroup mRoot;

    /**
     * Stays null when the intent lacks the extra, and then the click listener and onStart send
     * nothing.
     */
    private Messenger mRequestMessenger;
    /**
     * Assigned at the end of onCreate; the click listener reads this field only when a click
     * happens, so it is set by then.
     */
    private Messenger mResponseMessenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_redirection);

        Intent intent = getIntent();
        PhoneAccountHandle initialPhoneAccount = intent.getParcelableExtra(INITIAL_PHONE_ACCOUNT);
        mRequestMessenger = intent.getParcelableExtra(DIALOG_INTERFACE);

        PackageManager pm = getApplicationContext().getPackageManager();
        // Stays null when there is no initial account or its package is not found, and then the
        // current-dialer string and a phone-settings icon are used instead.
        ApplicationInfo info = null;

        if (initialPhoneAccount != null) {
            try {
                info = pm.getApplicationInfo(initialPhoneAccount.getComponentName().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignore) {}
        }

        // String.valueOf turns the CharSequence label into a String for the progress title format
        // below.
        final String initialAppName = String.valueOf((info != null) ? pm.getApplicationLabel(info)
                : AndroidUtil.getResources().getString(R.string.current_dialer));
        final String redirectAppName = ApplicationUtil.getApplicationName();

        final Drawable initialAppIcon = info != null ? pm.getApplicationIcon(info)
                : AndroidUtil.getDrawable(R.drawable.ic_phone_settings);
        final Drawable redirectAppIcon = AndroidUtil.getApplicationIconDrawable();

        ((ImageView) findViewById(R.id.initial_app_icon)).setImageDrawable(initialAppIcon);
        ((ImageView) findViewById(R.id.redirection_app_icon)).setImageDrawable(redirectAppIcon);
        ((TextView) findViewById(R.id.initial_app_name)).setText(initialAppName);
        ((TextView) findViewById(R.id.redirection_app_name)).setText(redirectAppName);

        mRoot = findViewById(R.id.redirection_dialog_root);
        mInitialOption = findViewById(R.id.vg_initial_dialer_option);
        mRedirectOption = findViewById(R.id.vg_redirect_dialer_option);
        mProgress = findViewById(R.id.vg_redirection_dialog_progress);

        // Options become clickable only with an initial account; without one the dialog goes
        // straight to progress under this app's name.
        if (initialPhoneAccount != null) {
            final View.OnClickListener listener = v -> {
                if (mRequestMessenger == null) return;

                boolean redirect = false;
                // A what of -1 marks a choice message; the "message" boolean put below is true for
                // this app and false for the initial dialer.
                Message message = Message.obtain(null, -1);

                // Only the progress title changes here; the progress view appears when the
                // requester replies with -2.
                if (v.getId() == R.id.vg_initial_dialer_option) {
                    ((TextView) findViewById(R.id.redirection_dialog_progress_title))
                            .setText(AndroidUtil.getResources().getString(
                                    R.string.notification_call_redirection_with_dialer,
                                    initialAppName));
                }

                if (v.getId() == R.id.vg_redirect_dialer_option) {
                    ((TextView) findViewById(R.id.redirection_dialog_progress_title))
                            .setText(AndroidUtil.getResources().getString(
                                    R.string.notification_call_redirection_with_dialer,
                                    redirectAppName));
                    redirect = true;
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("message", redirect);
                message.setData(bundle);
                // Lets the requester answer with -2 and -3 to this activity.
                message.replyTo = mResponseMessenger;

                try {
                    // A RemoteException is swallowed, so a failed send leaves the options shown
                    // with no retry.
                    mRequestMessenger.send(message);
                } catch (RemoteException e) {}
            };

            mInitialOption.setOnClickListener(listener);
            mRedirectOption.setOnClickListener(listener);
        } else {
            ((TextView) findViewById(R.id.redirection_dialog_progress_title)).setText(
                    AndroidUtil.getResources().getString(R.string.notification_call_redirection_with_dialer,
                            redirectAppName));
            showProgress(true);
        }

        // Returning false leaves the message to Handler's own handleMessage as well; any what
        // other than -3 and -2 is ignored.
        mResponseMessenger = new Messenger(new Handler(msg -> {
            final Bundle data = msg.getData();

            switch (msg.what) {
                case -3:
                    dismiss();
                    break;
                case -2:
                    // A missing key reads as false, which brings the options back and hides the
                    // progress.
                    showProgress(data.getBoolean("message", false));
                    break;
            }
            return false;
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (mRequestMessenger != null) {
            // Sent on every start, so the requester gets the reply Messenger even before any
            // option is clicked.
            Message message = Message.obtain(null, -4);
            message.replyTo = mResponseMessenger;

            try {
                mRequestMessenger.send(message);
            } catch (RemoteException e) {}
        }
    }

    public static void showDialog(
            Context context,
            PhoneAccountHandle initialPhoneAccount,
            CallRedirectionDialogInterface dialogInterface
    ) {
        final Intent intent = new Intent(context, CallRedirectionDialog.class);

        // NEW_TASK lets a non-activity context start this screen; dismiss later removes that task
        // with finishAndRemoveTask.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INITIAL_PHONE_ACCOUNT, initialPhoneAccount);
        // A Messenger is Parcelable, so the Handler built from dialogInterface can travel in the
        // intent and receive the dialog's messages.
        intent.putExtra(DIALOG_INTERFACE, new Messenger(new Handler(dialogInterface)));
        context.startActivity(intent);
    }

    /**
     * Options become INVISIBLE rather than GONE, so they keep their space while the progress view
     * is shown.
     */
    public void showProgress(boolean isProgress) {
        mInitialOption.setVisibility(isProgress ? View.INVISIBLE : View.VISIBLE);
        mRedirectOption.setVisibility(!isProgress ? View.VISIBLE : View.INVISIBLE);
        mProgress.setVisibility(!isProgress ? View.GONE: View.VISIBLE);
    }

    public void dismiss() {
        finishAndRemoveTask();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect outRect = new Rect();
        // Any ACTION_DOWN outside the root's hit rectangle dismisses, but the event is still
        // passed on to super.
        mRoot.getHitRect(outRect);

        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && !outRect.contains((int) ev.getX(), (int) ev.getY())) {
            dismiss();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default finish so the task is removed too.
        dismiss();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through Home or a similar user action also closes the dialog.
        dismiss();
    }
}
