// Stands in for the core's side of NativeGuiAppInterface: the core creates it through its private @JNI constructor.
package stubs.core;

import cz.dorvezo.appinterface.NativeGuiAppInterface;

import org.robolectric.util.ReflectionHelpers;

public final class GuiAppInterfaceCore {
    private GuiAppInterfaceCore() {
    }

    /** The app interface as the core creates it, to call the app as the core does. */
    public static NativeGuiAppInterface create() {
        return ReflectionHelpers.callConstructor(NativeGuiAppInterface.class);
    }
}
