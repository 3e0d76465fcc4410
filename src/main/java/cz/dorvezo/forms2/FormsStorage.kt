/*
 * Key-value storage for forms. Reads are flows of nullable strings, and each write returns Success
 * or an Error with a translatable message.
 */
package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

import kotlinx.coroutines.flow.Flow

interface FormsStorage {
    fun getValue(key: String): Flow<String?>
    fun setValue(
        key: String,
        value: String?
    ): SaveResult

    sealed interface SaveResult {
        data object Success : SaveResult
        class Error(val message: TranslationRequest) : SaveResult
    }
}
