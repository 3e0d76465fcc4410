package cz.dorvezo.softphone.graphics.drawable;

import android.graphics.drawable.Drawable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.gui.softphone.R;
import cz.dorvezo.libsoftphone.event.StreamParty;

public final class DrawableUtil {
    private DrawableUtil() {}

    /**
     * @return the contact avatar for a party matched to a contact or quick dial item, else the
     * unknown caller avatar
     */
    public static Drawable getDefaultAvatarForStreamParty(StreamParty party) {
        boolean known = party.contactId != null || party.quickDialRecordId != null;
        return AndroidUtil.getDrawable(known ? R.drawable.avatar_default_contact : R.drawable.avatar_default_unknown);
    }
}
