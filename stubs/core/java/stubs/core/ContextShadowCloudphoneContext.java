// Stands in for the native core behind CloudphoneContext: provisioned cloud settings and URL commands.
package stubs.core;

import cz.dorvezo.cloudsoftphone.content.CloudphoneContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(CloudphoneContext.class)
public class ContextShadowCloudphoneContext {
    @Implementation
    protected static String getString(String name) {
        return ContextSettings.getString(name);
    }

    @Implementation
    protected boolean handleUrlCommand(String action) {
        return ContextSettings.handleUrlCommand(action);
    }

    @Resetter
    public static void reset() {
        ContextSettings.reset();
    }
}
