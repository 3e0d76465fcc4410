package cz.dorvezo.reset

import android.os.LocaleList
import org.json.JSONObject

/**
 * Keyed values for the platform part of a backup, each kept as text by its serializer.
 */
class BackupStore {
    private val values = LinkedHashMap<String, String>()

    interface Serializer<T> {
        fun serialize(value: T): String

        fun deserialize(data: String): T
    }

    class LocaleListSerializer : Serializer<LocaleList> {
        override fun serialize(value: LocaleList): String = value.toLanguageTags()

        override fun deserialize(data: String): LocaleList = LocaleList.forLanguageTags(data)
    }

    fun <T> addKey(key: String, value: T, serializer: Serializer<T>) {
        values[key] = serializer.serialize(value)
    }

    /** Null when the key is absent. */
    fun <T> getKey(key: String, serializer: Serializer<T>): T? {
        return values[key]?.let { serializer.deserialize(it) }
    }

    fun dump(): String = JSONObject(values).toString()

    fun load(data: String) {
        val json = JSONObject(data)
        json.keys().forEach { values[it] = json.getString(it) }
    }
}
