package cz.dorvezo.softphone.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.dorvezo.gui.softphone.R;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.dnd.DnDService;
import cz.dorvezo.startup.Embryo;
import cz.dorvezo.util.AccountUtil;

import java.util.Objects;

/**
 * Displays view with do not disturb or auto answer message.
 */
public class DndAutoView extends LinearLayout {
    /**
     * Alpha values for the background: 255 is fully opaque and 128 is about half.
     */
    private static final int FULL_OPAQUE_BG = 255;

    //For when account is disabled for DnD or Auto answer.
    private static final int HALF_OPAQUE_BG = 128;


    private final TextView mDndView;
    private final TextView mAutoView;
    private final DnDService mDnDService = Embryo.getService(DnDService.class);

    public DndAutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dnd_auto_view, this);
        mDndView = findViewById(R.id.txt_dnd);
        mAutoView = findViewById(R.id.txt_auto);
    }

    /**
     * checks and adjusts appearance for do not disturb message for all accounts.
     * Hides view if there is no account on dnd.
     */
    public void checkForDndAndAutoAllAccounts() {
        String defaultAccountId = Instance.Registration.getDefaultAccountId();
        final String[] accounts = Instance.Registration.getAccounts();
        // Default value for autoAnswer/dnd is false.
        boolean useAutoAnswer = false;
        boolean anyAutoAnswerEnabled = false;
        boolean useDnD = false;
        boolean anyDndEnabled = false;
        for (String accountId : accounts) {
            boolean currentDnd = mDnDService.isDnDForAccountEnabled(accountId);
            boolean currentAutoAnswer = AccountUtil.isAutoAnswerEnabled(accountId);
            //We need to know, if any of accounts is on dnd/auto, that is why we
            //only set this to true, not false.
            if (currentDnd) {
                anyDndEnabled = true;
            }

            if (currentAutoAnswer) {
                anyAutoAnswerEnabled = true;
            }
            //But default account could be disabled, that is why we use a different approach for the default account
            if (Objects.equals(accountId, defaultAccountId)) {
                useDnD = currentDnd;
                useAutoAnswer = currentAutoAnswer;
            }
        }
        updateDnDView(anyDndEnabled, !useDnD);
        updateAutoAnswerView(anyAutoAnswerEnabled, !useAutoAnswer);
    }

    /**
     * Single-account mode never dims. An empty or null id returns early and leaves both views
     * exactly as they were.
     */
    public void checkForDndAndAuto(String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        boolean useDnD = mDnDService.isDnDForAccountEnabled(accountId);
        boolean useAutoAnswer = AccountUtil.isAutoAnswerEnabled(accountId);
        updateDnDView(useDnD, false);
        updateAutoAnswerView(useAutoAnswer, false);
    }

    /**
     * Adjusts view for Do not disturb
     *
     * @param active  true if dnd should be visible, false otherwise
     * @param disable true means current account does not have this option enabled
     */
    private void updateDnDView(boolean active, boolean disable) {
        adjustView(mDndView, active, disable);
    }

    /**
     * Adjusts view for auto answer.
     *
     * @param active  true if auto answer should be visible, false otherwise
     * @param disable true means current account does not have this option enabled
     */
    private void updateAutoAnswerView(boolean active, boolean disable) {
        adjustView(mAutoView, active, disable);

    }

    /**
     * Changes view state, adjusts background.
     *
     * @param viewToAdjust a view to adjust (show/hide/opacity).
     * @param active       true to show, false to hide
     * @param disable      when true, apply half-opaque background, normally use full one.
     */
    private void adjustView(View viewToAdjust, boolean active, boolean disable) {
        if (active) {
            viewToAdjust.setVisibility(View.VISIBLE);
            adjustViewBg(viewToAdjust, disable);
        } else {
            // A hidden view keeps its last alpha; it is reset only the next time the view becomes
            // visible.
            viewToAdjust.setVisibility(View.GONE);
        }
    }

    private void adjustViewBg(View viewToAdjust, boolean disabled) {
        Drawable bg = viewToAdjust.getBackground();
        if (bg != null) {
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other views sharing the same background resource.
            bg.mutate().setAlpha(disabled ? HALF_OPAQUE_BG : FULL_OPAQUE_BG);
            viewToAdjust.setBackground(bg);
        }
    }
}
