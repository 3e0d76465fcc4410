package cz.dorvezo.softphone.call.dialog;

import android.os.Handler;

/**
 * Receives the messages of CallRedirectionDialog: -4 when it starts, -1 with the user's choice
 * ("message" true to redirect into this app). Replies go to Message.replyTo: -2 switches progress
 * by "message", -3 closes the dialog.
 */
public interface CallRedirectionDialogInterface extends Handler.Callback {
}
