/*
 * Keeps, for each key, one scope value while there is one, and switches to a set once a second
 * different value arrives. Entries are added, removed per key, or purged from every key at once.
 * The purge walks the map's packed control words directly, not through a lookup.
 */
package unnamed

import android.widget.FrameLayout
import androidx.collection.MutableScatterSet
import androidx.media3.ui.PlayerView

/**
 * Maps each key to a single scope or to a [MutableScatterSet] of scopes.
 */
internal class ScopeMap {

    val map: Any

    constructor() {
        map = wL2.d()
    }

    constructor(playerView: PlayerView, layout: FrameLayout) {
        map = playerView
    }

    fun add(key: Any, value: Any) {
        val map = this.map as t42<Any, Any>
        val index = map.e(key)
        val index0 = index < 0
        // A negative index means the key is absent, so there is no existing entry to merge with.
        var scopes = if (index0) null else map.c[index]
        scopes = if (scopes == null) {
            value
        } else if (scopes is MutableScatterSet<*>) {
            (scopes as MutableScatterSet<Any>).add(value)
            scopes
        } else if (scopes !== value) {
            // A second distinct instance turns the single value into a set holding both. Adding
            // the same instance again, checked by identity, leaves the entry unchanged.
            MutableScatterSet<Any>().apply {
                add(scopes)
                add(value)
            }
        } else {
            scopes
        }
        if (index0) {
            // For an absent key, the bitwise inverse of the negative index gives the slot where
            // both key and value are written; for example, -6 inverts to 5.
            val i = index.inv()
            map.b[i] = key
            map.c[i] = scopes
        } else {
            map.c[index] = scopes
        }
    }

    fun remove(key: Any, value: Any): Boolean {
        val map = this.map as t42<Any, Any>
        var scopes = map.b(key)
        if (scopes != null) {
            // Returns true only if something was removed. The key itself is dropped when its set
            // becomes empty or when its single value equals the given one.
            return if (scopes is MutableScatterSet<*>) {
                val removed = (scopes as MutableScatterSet<Any>).remove(value)
                if (removed && scopes.isEmpty()) {
                    map.g(key)
                }
                removed
            } else if (scopes == value) {
                map.g(key)
                true
            } else {
                false
            }
        } else return false
    }

    fun removeScope(value: Any) {
        val map = this.map as t42<Any, Any>

        val metadata = map.a
        // Each Long in the metadata packs eight one-byte slot states. The loop visits words 0
        // through size-2.
        val last = metadata.size - 2

        for (i in 0..last) {
            var slot = metadata[i]

            // the group of eight slots holds at least one occupied slot
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // the last group has one slot fewer to check
                val bitCount = 8 - (i - last).inv().ushr(31)
                for (b in 0 until bitCount) {
                    // A low byte below 128 (high bit clear) marks an occupied slot; the shift at
                    // the end of each step brings the next slot's byte down.
                    if (slot and 0xFFL < 128) {
                        // The slot index is word index times eight plus the byte position; for
                        // example, word 2, byte 3 is slot 19.
                        val index = (i shl 3) + b

                        val scope = map.c[index]
                        val remove = if (scope is MutableScatterSet<*>) {
                            (scope as MutableScatterSet<Any>).remove(value)
                            scope.isEmpty()
                        } else scope === value
                        // An entry is removed when its set has become empty, or when its single
                        // value is this very instance, checked by identity.
                        if (remove) map.h(index)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return
            }
            if (i == last) return
        }
    }
}
