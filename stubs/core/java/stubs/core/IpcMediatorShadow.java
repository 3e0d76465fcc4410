// Stands in for the native core's IPC mediator (IPCMediator): it keeps the web tabs' capabilities and plays their pages' requests.
package stubs.core;

import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase;
import cz.dorvezo.softphone.browser.ipc.mediator.IPCCapability;
import cz.dorvezo.softphone.browser.ipc.mediator.IPCMediator;
import cz.dorvezo.softphone.contact.NativeContactsCallback;
import cz.dorvezo.softphone.contact.NativeContactsContract;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.EnumMap;
import java.util.Map;

@Implements(IPCMediator.class)
public class IpcMediatorShadow {
    private static final Map<ManagerUsecase, IPCCapability[]> sCapabilities = new EnumMap<>(ManagerUsecase.class);

    @Implementation
    protected static void setCapabilities(ManagerUsecase useCase, IPCCapability[] capabilities) {
        sCapabilities.put(useCase, capabilities);
    }

    /** The use case's capability of the type, null when no tab of it handed one over. */
    public static <T extends IPCCapability> T capability(ManagerUsecase useCase, Class<T> type) {
        for (IPCCapability capability : sCapabilities.getOrDefault(useCase, new IPCCapability[0])) {
            if (type.isInstance(capability))
                return type.cast(capability);
        }
        return null;
    }

    /** The page asks to pick contacts; the answer is read from IpcContactsCallbackShadow. */
    public static void requestContactSelect(ManagerUsecase useCase, NativeContactsContract contract) {
        IpcContactsCallbackShadow.reset();
        capability(useCase, IPCCapability.ContactSelect.class)
                .onContactSelect(contract, ReflectionHelpers.callConstructor(NativeContactsCallback.class));
    }

    public static void joinConference(ManagerUsecase useCase) {
        capability(useCase, IPCCapability.Conferencing.class).onJoiningConference();
    }

    public static void leaveConference(ManagerUsecase useCase) {
        capability(useCase, IPCCapability.Conferencing.class).onLeavingConference();
    }

    @Resetter
    public static void reset() {
        sCapabilities.clear();
    }
}
