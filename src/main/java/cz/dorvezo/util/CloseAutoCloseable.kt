package cz.dorvezo.util

/**
 * Releases what the core handed over: an AutoCloseable is closed, each item of an Iterable is
 * handed on, and any other value (strings, numbers, flags, null) is left as it is.
 */
fun Any?.closeAutoCloseable() {
    when (this) {
        is AutoCloseable -> close()
        is Iterable<*> -> forEach { it.closeAutoCloseable() }
    }
}

@JvmName("closeAutoCloseableValue")
fun closeAutoCloseable(value: Any?) {
    value.closeAutoCloseable()
}
