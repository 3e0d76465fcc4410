/*
 * Reads the system Do Not Disturb state through NotificationManager and decides whether a ringing
 * call may break through it. isDndOn treats every interruption filter except ALL and UNKNOWN as
 * on. isPriorityNumberCalling follows the priority-only policy. Calls must be a priority category,
 * and then the allowed senders decide. For contacts or starred contacts, the ringing number from
 * native code is looked up in the system contacts. A lookup that finds nothing or fails answers
 * false.
 */
package cz.dorvezo.libsoftphone.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;

/**
 * Reads the system Do Not Disturb state.
 */
public final class DndUtil {
    private static final Log LOG = new Log(DndUtil.class);

    private DndUtil() {
    }

    public static boolean isDndOn() {
        int filter = getNotificationManager().getCurrentInterruptionFilter();
        // For example, PRIORITY, NONE and ALARMS all count as on.
        return filter != NotificationManager.INTERRUPTION_FILTER_ALL
            && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN;
    }

    /**
     * Whether the priority-only Do Not Disturb policy lets the ringing caller through.
     */
    public static boolean isPriorityNumberCalling() {
        NotificationManager notificationManager = getNotificationManager();
        // Only priority mode is considered. Under NONE or ALARMS this returns false even though
        // DND is on.
        if (notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
            return false;
        }

        NotificationManager.Policy policy = notificationManager.getNotificationPolicy();
        // The policy can be null. The calls bit must also be set in the categories bitmask before
        // senders matter.
        if (policy == null || (policy.priorityCategories & NotificationManager.Policy.PRIORITY_CATEGORY_CALLS) == 0) {
            return false;
        }

        // Any sender value not listed here falls through to false.
        switch (policy.priorityCallSenders) {
            case NotificationManager.Policy.PRIORITY_SENDERS_ANY:
                return true;
            case NotificationManager.Policy.PRIORITY_SENDERS_CONTACTS:
                return isCallerInContacts(false);
            case NotificationManager.Policy.PRIORITY_SENDERS_STARRED:
                return isCallerInContacts(true);
            default:
                return false;
        }
    }

    private static boolean isCallerInContacts(boolean starredOnly) {
        // A null or empty number from native code means no caller can be matched.
        String number = native_getRingingCallerNumber();
        if (TextUtils.isEmpty(number)) {
            return false;
        }

        // Encoding keeps characters such as '+' or '#' inside one path segment of the lookup Uri.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = AndroidUtil.getApplicationContext().getContentResolver().query(
                uri, new String[]{ContactsContract.PhoneLookup.STARRED}, null, null, null)) {
            // Several contacts may share a number, so every matching row is checked. Starred-only
            // mode needs a STARRED value of 1.
            while (cursor != null && cursor.moveToNext()) {
                if (!starredOnly || cursor.getInt(0) == 1) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            // Query errors, including a SecurityException when contacts permission is missing, are
            // logged and treated as the caller not being in contacts.
            LOG.warning("Failed to look up the caller in contacts", e);
        }
        return false;
    }

    /**
     * Fetched from the application context on each call rather than cached.
     */
    private static NotificationManager getNotificationManager() {
        return (NotificationManager) AndroidUtil.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The number of the call that rings now, or null. */
    @JNI
    private static native String native_getRingingCallerNumber();
}
