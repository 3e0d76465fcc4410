// The README's start: runs the app under Robolectric with the core stand-in and prints the home screen.
package stubs.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cz.dorvezo.softphone.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void homeScreen() {
        ContextSettings.set("tabOrder", "quickdial,history,keypad,contacts");
        InstanceRegistrationShadow.addAccount("1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StringBuilder screen = new StringBuilder("Home screen:\n");
        ViewGroup tabs = activity.findViewById(cz.dorvezo.gui.softphone.R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            screen.append("  tab ").append(tab.getText()).append(tab.isSelected() ? " (selected)" : "").append('\n');
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(cz.dorvezo.gui.softphone.R.id.home_tab_content);
        screen.append("  showing ").append(shown == null ? "nothing" : shown.getClass().getSimpleName()).append('\n');
        View dnd = activity.findViewById(cz.dorvezo.gui.softphone.R.id.txt_dnd);
        screen.append("  DnD badge ").append(dnd.getVisibility() == View.VISIBLE ? "shown" : "hidden").append('\n');
        System.out.print(screen);
    }
}
