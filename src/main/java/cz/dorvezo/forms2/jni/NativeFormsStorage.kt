/*
 * Backs FormsStorage with native calls: reads go through getValueNative, whose BeltJNI results are
 * kept in a LazyMap by key and exposed as Flows, and writes go through setValueNative. Closing
 * closes all stored belts first, then the underlying Pointer.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.ali.Pointer
import cz.dorvezo.ali.belts.BeltJNI
import cz.dorvezo.belts.asFlow
import cz.dorvezo.commons.collections.LazyMap
import cz.dorvezo.forms2.FormsStorage
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable
import kotlinx.coroutines.flow.Flow

class NativeFormsStorage @JNI
private constructor() : Pointer(), FormsStorage {

    private val keyLookupCloseableCache: Map<String, BeltJNI<String>> = LazyMap
        .empty(::getValueNative)

    @JNI
    external fun getValueNative(key: String): BeltJNI<String>

    override fun getValue(key: String): Flow<String> {
        return keyLookupCloseableCache[key]!!.asFlow()
    }

    @JNI
    external fun setValueNative(key: String, value: String?): TranslationRequest?

    override fun setValue(key: String, value: String?): FormsStorage.SaveResult {
        // A null from native means the write succeeded; any returned TranslationRequest is wrapped
        // in SaveResult.Error.
        return setValueNative(key, value)?.let {
            FormsStorage.SaveResult.Error(it)
        } ?: FormsStorage.SaveResult.Success
    }

    override fun close() {
        keyLookupCloseableCache.values.closeAutoCloseable()
        super.close()
    }
}
