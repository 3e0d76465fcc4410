package cz.dorvezo.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an activity's content view filling it, so the theme can be applied around it.
 */
public class ContentContainer extends FrameLayout {
    public ContentContainer(Context context, View content) {
        super(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
