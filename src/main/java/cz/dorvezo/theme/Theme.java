package cz.dorvezo.theme;

import android.graphics.Color;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.gui.R;
import cz.dorvezo.widget.ContentContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's colours by theme name, for example "@status_bar", each read from its colour resource.
 */
public final class Theme {
    private static final Theme INSTANCE = new Theme();
    private static final Map<String, Integer> COLORS = new HashMap<>();

    static {
        COLORS.put("@status_bar", R.color.status_bar);
        COLORS.put("@background", R.color.background);
    }

    private Theme() {
    }

    public static Theme instance() {
        return INSTANCE;
    }

    /** The named colour, or transparent for a name the theme does not have. */
    public static int getColorInt(String name) {
        Integer id = COLORS.get(name);
        return id == null ? Color.TRANSPARENT : AndroidUtil.getContext().getColor(id);
    }

    public void apply(ContentContainer container) {
        container.setBackgroundColor(getColorInt("@background"));
    }
}
