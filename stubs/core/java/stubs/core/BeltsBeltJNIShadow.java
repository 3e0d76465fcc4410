// Stands in for the core's belts (BeltJNI): reactive values that tell their observers of each change.
package stubs.core;

import cz.dorvezo.ali.belts.BeltJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

@Implements(BeltJNI.class)
public class BeltsBeltJNIShadow {
    /** A belt of the core. */
    public static final class Belt {
        private final List<Consumer<Object>> mObservers = new CopyOnWriteArrayList<>();
        private Object mValue;

        public Belt(Object value) {
            mValue = value;
        }

        public synchronized Object get() {
            return mValue;
        }

        /** Sets the value; observers hear of it only when it changes. */
        public void set(Object value) {
            synchronized (this) {
                if (Objects.equals(mValue, value)) {
                    return;
                }
                mValue = value;
            }
            for (Consumer<Object> observer : mObservers) {
                observer.accept(value);
            }
        }

        public void observe(Consumer<Object> observer) {
            mObservers.add(observer);
        }

        public void unobserve(Consumer<Object> observer) {
            mObservers.remove(observer);
        }

        /** A belt holding fn of this belt's value, following each change. */
        public Belt map(Function<Object, Object> fn) {
            final Belt mapped = new Belt(fn.apply(get()));
            observe(value -> mapped.set(fn.apply(value)));
            return mapped;
        }

        /** Hands this belt to the app under a new native handle. */
        public <T> BeltJNI<T> handOver(Class<T> type) {
            return new BeltJNI<>(type, HandlesPointerShadow.register(this));
        }
    }

    @Implementation
    protected static void closeNative(long ptr) {
        HandlesPointerShadow.release(ptr);
    }

    @Implementation
    protected static void collectNative(long ptr) {
        HandlesPointerShadow.release(ptr);
    }
}
