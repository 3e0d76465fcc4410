// Stands in for the core's forms storage (NativeFormsStorage): values under their keys, served as belts; a key parametrized by scope params is kept apart per param value.
// Its one refusal rule: a key declared numeric takes only whole numbers; any other value is refused with TranslationRequest("forms.error.notANumber", "Enter a whole number").
package stubs.core;

import cz.dorvezo.ali.belts.BeltJNI;
import cz.dorvezo.forms2.jni.NativeFormsStorage;
import cz.dorvezo.libsoftphone.data.TranslationRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(NativeFormsStorage.class)
public class FormsNativeFormsStorageShadow {
    private static final Map<String, List<String>> PARAMETRIZED = new HashMap<>();
    private static final Map<String, Boolean> NUMERIC = new HashMap<>();
    private static final Map<String, BeltsBeltJNIShadow.Belt> VALUES = new HashMap<>();

    @RealObject
    private NativeFormsStorage mRealObject;

    /** Declares key as parametrized by the named scope params, and whether it takes whole numbers only. */
    public static synchronized void declareKey(String key, boolean numeric, String... params) {
        PARAMETRIZED.put(key, List.of(params));
        NUMERIC.put(key, numeric);
    }

    /** Acts as the network setting key's value for the given scope params. */
    public static void putValue(String key, Map<String, String> params, String value) {
        belt(key, params).set(value);
    }

    public static String getValue(String key, Map<String, String> params) {
        return (String) belt(key, params).get();
    }

    /** A new storage of the core bound to the scope params of its page. */
    static NativeFormsStorage create(Map<String, String> params) {
        return HandlesPointerShadow.attach(ReflectionHelpers.callConstructor(NativeFormsStorage.class), Map.copyOf(params));
    }

    static synchronized BeltsBeltJNIShadow.Belt belt(String key, Map<String, String> params) {
        final StringBuilder storedKey = new StringBuilder(key);
        for (String param : PARAMETRIZED.getOrDefault(key, List.of())) {
            storedKey.append('/').append(param).append('=').append(params.get(param));
        }
        return VALUES.computeIfAbsent(storedKey.toString(), k -> new BeltsBeltJNIShadow.Belt(null));
    }

    @Implementation
    protected BeltJNI<String> getValueNative(String key) {
        return belt(key, scope()).handOver(String.class);
    }

    @Implementation
    protected TranslationRequest setValueNative(String key, String value) {
        final boolean numeric;
        synchronized (FormsNativeFormsStorageShadow.class) {
            numeric = NUMERIC.getOrDefault(key, false);
        }
        if (numeric && value != null && !value.matches("-?\\d+")) {
            return new TranslationRequest("forms.error.notANumber", "Enter a whole number");
        }
        belt(key, scope()).set(value);
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> scope() {
        return (Map<String, String>) HandlesPointerShadow.get(HandlesPointerShadow.pointerOf(mRealObject));
    }

    @Resetter
    public static synchronized void reset() {
        PARAMETRIZED.clear();
        NUMERIC.clear();
        VALUES.clear();
    }
}
