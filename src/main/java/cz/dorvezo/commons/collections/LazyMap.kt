package cz.dorvezo.commons.collections

/**
 * A map that makes the value of a key on its first lookup and keeps it.
 */
class LazyMap<K, V> private constructor(private val factory: (K) -> V) : AbstractMap<K, V>() {
    private val made = LinkedHashMap<K, V>()

    override val entries: Set<Map.Entry<K, V>>
        get() = made.entries

    override fun get(key: K): V? = made.getOrPut(key) { factory(key) }

    companion object {
        @JvmStatic
        fun <K, V> empty(factory: (K) -> V): LazyMap<K, V> = LazyMap(factory)
    }
}
