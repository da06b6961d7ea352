/*
 * Holds the read side of an open-addressing table whose arrays are filled elsewhere: control packs
 * one byte per slot, eight per long, and keys and values are parallel arrays sharing slot numbers.
 * Lookups probe eight control bytes at a time and compare real keys only where a byte matches a
 * tag taken from the hash. Iteration visits slots whose control byte has its top bit clear, and
 * equals, hashCode and toString all go through it.
 */
package unnamed

import kotlin.jvm.JvmField

/**
 * A simple open-addressing hash map.
 */
abstract class OpenHashMap<K, V> {
    @JvmField var size: Int = 0

    /**
     * Probe offsets and slot indices are wrapped with and mask, so a probe that runs past the end
     * continues from slot 0.
     */
    @JvmField var mask: Int = 0

    @JvmField var control: LongArray = EmptyLongArray

    @JvmField var keys: Array<Any?> = EmptyObjects

    @JvmField var values: Array<Any?> = EmptyObjects

    operator fun contains(key: K?): Boolean {
        return findFirstIndex(key) >= 0
    }

    operator fun get(key: K?): V? {
        val index = findFirstIndex(key)
        if (index < 0) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return values[index] as? V
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpenHashMap<*, *>) return false
        if (other.size != size) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as OpenHashMap<Any?, Any?>

        var equalContent = true
        forEachIndex {
            if (equalContent) {
                val key = keys[it]
                val value = values[it]
                if (value == null) {
                    // A null value only matches when the other map has the key mapped to null, so
                    // a missing key, for which get also gives null, is told apart with contains.
                    if (otherMap[key] != null || !otherMap.contains(key)) {
                        equalContent = false
                    }
                } else if (value != otherMap[key]) {
                    equalContent = false
                }
            }
        }

        return equalContent
    }

    final override fun hashCode(): Int {
        var hashCode = 0
        forEachIndex {
            // Summing does not depend on order, so equal maps with different slot layouts hash
            // alike; a null key or value counts as 0.
            hashCode += keys[it].hashCode() xor values[it].hashCode()
        }
        return hashCode
    }

    final override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        return buildString {
            append('{')
            var i = 0
            forEachIndex {
                val key = keys[it]
                val value = values[it]
                append(if (key === this@OpenHashMap) "(this)" else key)
                append('=')
                append(if (value === this@OpenHashMap) "(this)" else value)

                if (++i < size) append(", ")
            }

            append('}')
        }
    }

    /** Returns the slot that holds [key], or -1 when the map doesn't contain it. */
    private inline fun findFirstIndex(key: K?): Int {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // The low seven bits of the spread hash are the tag compared against control bytes, and
        // the bits above them pick the starting offset.
        val h2 = spread and 0x7f
        val probeMask = mask
        var probeOffset = (spread ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = control
            val groupIndex = probeOffset shr 3
            // When shift is 0, 64 - shift becomes a shift by 64, which Long.shl treats as 0, so
            // the (-shift shr 63) mask, zero only then, keeps the next long out of the group.
            val shift = (probeOffset and 7) shl 3
            // Reads the eight control bytes that start at probeOffset
            val group = (metadata[groupIndex] ushr shift) or
                ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val matches = h2 * 0x0101010101010101L xor group
            var candidates = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (candidates != 0L) {
                val index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest flagged byte; a tag match can be a different key with the same
                // seven bits, so the loop tries each flagged slot in turn.
                candidates = candidates and (candidates - 1)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            probeIndex += 8
            // Steps grow by 8 each round, so from offset s the groups read start at s, s + 8, s +
            // 24, s + 48, each wrapped by mask.
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    /** Calls [block] with the slot index of every occupied entry. */
    private inline fun forEachIndex(block: (index: Int) -> Unit) {
        val metadata = control
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skips groups without any occupied slot
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Yields 8 for every long before lastIndex and 7 for the last one; with three
                // control longs, lastIndex is 1, so slots 0 to 7 and then 8 to 14 are scanned.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        block((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }
}
