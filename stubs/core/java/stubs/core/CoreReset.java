// Part of the core stand-in: clears its state after each test, as Robolectric does for its own shadows.
package stubs.core;

import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

/** Calls the @Resetter of every shadow that robolectric.properties lists. */
public class CoreReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        try (InputStream in = CoreReset.class.getClassLoader().getResourceAsStream("robolectric.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            for (String name : properties.getProperty("shadows", "").split(",")) {
                for (Method method : Class.forName(name.trim()).getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Resetter.class)) {
                        method.invoke(null);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not reset the core stand-in", e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        // Unlike Robolectric's generated shadow providers, this one maps no classes to shadows and
        // only resets the shadows that robolectric.properties lists.
        return Collections.emptyList();
    }
}
