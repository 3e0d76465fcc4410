package cz.dorvezo.cloudsoftphone.jitsi;

import android.content.Context;
import android.text.TextUtils;

import cz.dorvezo.cloudsoftphone.content.CloudphoneContext;
import cz.dorvezo.forms.condition.Condition;
import cz.dorvezo.util.Util;

/**
 * Which conferencing the provisioned conferencingType gives: "jitsi" (a web conference) or "chime",
 * in any case; any other value gives none.
 */
public final class ConferencingUtil {
    private static final String JITSI = "jitsi";
    private static final String CHIME = "chime";

    private ConferencingUtil() {
    }

    /** A web conference also needs its UI host and a WebView. */
    public static boolean isEnabled(Context context) {
        CloudphoneContext cloudphoneContext = CloudphoneContext.instance();
        if (JITSI.equalsIgnoreCase(cloudphoneContext.conferencingType.get())) {
            return !TextUtils.isEmpty(cloudphoneContext.conferencingUIHost.get()) && Util.isWebViewAvailable(context);
        }
        return isChime();
    }

    public static boolean isChimeConferencingEnabled(Condition condition) {
        return isChime();
    }

    private static boolean isChime() {
        return CHIME.equalsIgnoreCase(CloudphoneContext.instance().conferencingType.get());
    }
}
