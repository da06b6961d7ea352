package unnamed

import java.util.LinkedHashMap
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Keeps one composable content lambda per key and reuses it while the entry's index and
 * value stay the same.
 */
class SlotTableCache(
    val holder: StateHolder,
    val lazyItems: LazyValueGetter
) {
    val entries = LinkedHashMap<Any?, Entry>()

    /**
     * An entry is reused only when both index and value match; otherwise a new entry replaces the
     * old one under the same key.
     */
    fun composableFor(index: Int, key: Any?, value: Any?): (Composer2, Int) -> Unit {
        val cached = entries[key]
        return if (cached != null && cached.index == index && cached.value == value) {
            // The lambda is built on first use and stored on the entry, so later calls return the
            // same instance.
            cached.content ?: ComposableLambda(true, 1403994769, EntryContentLambda(this, cached)).also { cached.content = it }
        } else {
            val entry = Entry(index, key, value)
            entries[key] = entry
            entry.content ?: ComposableLambda(true, 1403994769, EntryContentLambda(this, entry)).also { entry.content = it }
        }
    }

    /**
     * Returns the value stored for [key], asking the item source when no entry is cached.
     */
    fun find(key: Any?): Any? {
        // A null key returns null even if an entry is stored under null.
        if (key == null) return null
        val entry = entries[key]
        return if (entry != null) {
            entry.value
        } else {
            val items = lazyItems.invoke() as ItemSource
            val itemIndex = items.indexOf(key)
            // -1 from the item source means the key is absent.
            if (itemIndex != -1) items.valueAt(itemIndex) else null
        }
    }

    inner class Entry(
        var index: Int,
        val key: Any?,
        val value: Any?
    ) {
        var content: ComposableLambda? = null
    }
}
