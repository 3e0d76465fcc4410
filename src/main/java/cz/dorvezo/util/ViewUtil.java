/*
 * Restyles menu titles in the app's font by wrapping each title in a TypefaceSpan, and callers
 * reach this through the single API instance.
 */
package cz.dorvezo.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.gui.R;

public final class ViewUtil {
    public static final Api API = new Api();

    private ViewUtil() {
    }

    public static class Api {
        /** Sets the app's font family (R.string.font_family) on each item title, and on submenus when recursive. */
        public void applyFontToMenu(Menu menu, boolean recursive) {
            // The family is read once for each menu level, before its loop, so a recursive call
            // reads it again.
            String family = AndroidUtil.getResources().getString(R.string.font_family);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                CharSequence title = item.getTitle();
                // An item without a title is left as it is, but its submenu is still visited.
                if (title != null) {
                    SpannableString styled = new SpannableString(title);
                    // The span runs from 0 to the title's length, so the whole title takes the
                    // font.
                    styled.setSpan(new TypefaceSpan(family), 0, styled.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    item.setTitle(styled);
                }
                if (recursive && item.hasSubMenu()) {
                    applyFontToMenu(item.getSubMenu(), true);
                }
            }
        }
    }
}
