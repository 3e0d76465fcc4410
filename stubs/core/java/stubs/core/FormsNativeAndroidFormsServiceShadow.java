// Stands in for the core's forms (NativeAndroidFormsService): pages defined through definePage, built anew for each request, with the route looked up and the scope params bound to each entry's storage and condition.
package stubs.core;

import cz.dorvezo.ali.belts.BeltJNI;
import cz.dorvezo.forms2.FormsEntry;
import cz.dorvezo.forms2.jni.NativeAndroidFormsService;
import cz.dorvezo.forms2.jni.NativeFormsCondition;
import cz.dorvezo.forms2.jni.NativeFormsEntry;
import cz.dorvezo.forms2.jni.NativeFormsModel;
import cz.dorvezo.forms2.jni.NativeFormsPage;
import cz.dorvezo.forms2.jni.NativeFormsPageDescriptor;
import cz.dorvezo.forms2.jni.NativeFormsWidget;
import cz.dorvezo.forms2.jni.NativeNavigationRequest;
import cz.dorvezo.forms2.jni.NativeNavigationScope;
import cz.dorvezo.libsoftphone.data.TranslationRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(NativeAndroidFormsService.class)
public class FormsNativeAndroidFormsServiceShadow {
    private static final Map<String, Page> PAGES = new LinkedHashMap<>();

    /** A part of a definition that the core builds for a page request. */
    public interface Part {
        Object build(Map<String, String> params);
    }

    /** A JNI object (widget, action, navigation request) made from fields in its constructor's order. */
    public static final class Def implements Part {
        private final Class<?> mType;
        private final Object[] mFields;

        private Def(Class<?> type, Object[] fields) {
            mType = type;
            mFields = fields;
        }

        @Override
        public Object build(Map<String, String> params) {
            final Object[] args = new Object[mFields.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = buildField(mFields[i], params);
            }
            for (Constructor<?> constructor : mType.getConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    try {
                        return constructor.newInstance(args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot make " + mType.getName(), e);
                    }
                }
            }
            throw new IllegalArgumentException(mType.getName() + " takes no " + args.length + " fields");
        }
    }

    /** A page entry: its widget, with its storage and, when shownWhileKey is set, its condition. */
    public static final class Entry implements Part {
        private final Def mWidget;
        private final String mShownWhileKey;
        private final String mShownWhileValue;

        private Entry(Def widget, String shownWhileKey, String shownWhileValue) {
            mWidget = widget;
            mShownWhileKey = shownWhileKey;
            mShownWhileValue = shownWhileValue;
        }

        @Override
        public Object build(Map<String, String> params) {
            NativeFormsCondition condition = null;
            if (mShownWhileKey != null) {
                final BeltJNI<Boolean> shown = FormsNativeFormsStorageShadow.belt(mShownWhileKey, params)
                        .map(value -> mShownWhileValue.equals(value))
                        .handOver(Boolean.class);
                condition = ReflectionHelpers.callConstructor(NativeFormsCondition.class, ClassParameter.from(BeltJNI.class, shown));
            }
            return new NativeFormsEntry((NativeFormsWidget) mWidget.build(params), condition, FormsNativeFormsStorageShadow.create(params));
        }
    }

    private static final class Page {
        final TranslationRequest mName;
        final List<Entry> mEntries;

        Page(TranslationRequest name, List<Entry> entries) {
            mName = name;
            mEntries = entries;
        }
    }

    /** Defines the page at route; the first page defined is the entry point. */
    public static synchronized void definePage(String route, TranslationRequest name, Entry... entries) {
        PAGES.put(route, new Page(name, List.of(entries)));
    }

    /** Fields may hold other Defs, Entries and Lists of them; each is built along. */
    public static Def def(Class<?> type, Object... fields) {
        return new Def(type, fields);
    }

    public static Entry entry(Def widget) {
        return new Entry(widget, null, null);
    }

    /** An entry whose condition holds while key's value equals value. */
    public static Entry entryShownWhile(Def widget, String key, String value) {
        return new Entry(widget, key, value);
    }

    private static Object buildField(Object field, Map<String, String> params) {
        if (field instanceof Part) {
            return ((Part) field).build(params);
        }
        if (field instanceof List) {
            final ArrayList<Object> built = new ArrayList<>();
            for (Object item : (List<?>) field) {
                built.add(buildField(item, params));
            }
            return built;
        }
        return field;
    }

    private static NativeFormsPage buildPage(String route, Map<String, String> params) {
        final Page page;
        synchronized (FormsNativeAndroidFormsServiceShadow.class) {
            page = PAGES.get(route);
        }
        if (page == null) {
            throw new IllegalArgumentException("No forms page at route " + route);
        }
        final List<FormsEntry<?>> entries = new ArrayList<>();
        for (Entry entry : page.mEntries) {
            entries.add((FormsEntry<?>) entry.build(params));
        }
        return new NativeFormsPage(entries);
    }

    @Implementation
    protected static synchronized NativeFormsModel getFormsModel() {
        if (PAGES.isEmpty()) {
            throw new IllegalStateException("No forms defined");
        }
        final List<NativeFormsPageDescriptor> descriptors = new ArrayList<>();
        PAGES.forEach((route, page) -> descriptors.add(new NativeFormsPageDescriptor(page.mName, route)));
        return new NativeFormsModel(new NativeNavigationRequest(PAGES.keySet().iterator().next()), descriptors);
    }

    @Implementation
    protected static NativeFormsPage getFormsPageRequest(NativeNavigationRequest request) {
        return buildPage(request.getTargetRoute(), Map.of());
    }

    @Implementation
    protected static NativeFormsPage getFormsPageScope(NativeNavigationScope scope) {
        return buildPage(scope.getRequest().getTargetRoute(), scope.getParams());
    }

    @Resetter
    public static synchronized void reset() {
        PAGES.clear();
    }
}
