// Stands in for the core's belt subscriptions (cz.dorvezo.belts.BeltNative): a belt's value, then each change, goes to the app's listener.
package stubs.core;

import cz.dorvezo.belts.BeltListener;
import cz.dorvezo.belts.BeltNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

@Implements(BeltNative.class)
public class BeltsBeltNativeShadow {
    private static final Map<Long, Runnable> SUBSCRIPTIONS = new HashMap<>();
    /** Never reset, so a late unsubscribe of an earlier test cannot end a new subscription. */
    private static long sLastSubscription;

    @Implementation
    protected static long subscribeNative(long beltPtr, BeltListener listener) {
        final BeltsBeltJNIShadow.Belt belt = (BeltsBeltJNIShadow.Belt) HandlesPointerShadow.get(beltPtr);
        final Consumer<Object> observer = listener::onValue;
        belt.observe(observer);
        final long subscription;
        synchronized (BeltsBeltNativeShadow.class) {
            subscription = ++sLastSubscription;
            SUBSCRIPTIONS.put(subscription, () -> belt.unobserve(observer));
        }
        listener.onValue(belt.get());
        return subscription;
    }

    @Implementation
    protected static void unsubscribeNative(long subscription) {
        final Runnable unsubscribe;
        synchronized (BeltsBeltNativeShadow.class) {
            unsubscribe = SUBSCRIPTIONS.remove(subscription);
        }
        if (unsubscribe != null) {
            unsubscribe.run();
        }
    }

    public static synchronized int subscriptionCount() {
        return SUBSCRIPTIONS.size();
    }

    @Resetter
    public static synchronized void reset() {
        SUBSCRIPTIONS.clear();
    }
}
