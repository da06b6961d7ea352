/*
 * Maps Long keys to values in open-addressed slots: keys and values share a slot index, and
 * controlBytes hold one byte per slot, packed eight to a Long. Lookups hash the key, match its low
 * 7 bits against a group of control bytes, and probe further groups until an empty slot appears.
 * equals, hashCode and toString walk the control bytes and visit only slots whose byte is below
 * 0x80.
 */
package unnamed

import kotlin.jvm.JvmField

@OptIn(ExperimentalStdlibApi::class)
abstract class ScatterMapBase<V> {
    /**
     * Slot indices are ANDed with this value, so every probe position stays within 0..mask.
     */
    @JvmField
    var mask: Int

    /**
     * Entry count; equals compares it first and toString uses it to place separators.
     */
    @JvmField
    var size = 0

    // Storage for the map keys and values.
    @JvmField
    var keys: LongArray
    /**
     * Indexed by the same slot as keys; a null here can be a stored value, which equals handles
     * apart from absence.
     */
    @JvmField
    var values: Array<Any?>

    // Control bytes of the slots, 8 slots packed into each Long.
    @JvmField
    var controlBytes: LongArray

    constructor() {
        mask = 0
        keys = EmptyLongArray
        values = EmptyObjectArray
        controlBytes = EmptyGroup
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value; containsKey
     * tells the two apart.
     */
    fun get(key: Long): V? {
        val hash0 = key.hashCode()
        // The low 7 bits become h2, the tag matched against control bytes, and the remaining bits
        // pick the first slot.
        val hash1 = hash0 * -862048943
        val hash = hash1 xor (hash1 shl 16)

        val m = mask
        val h2 = (hash and 0x7F).toLong()

        var index = (hash ushr 7) and m
        // Each step moves 8 slots further than the last, so probes visit index+8, +24, +48 and so
        // on, wrapped by mask.
        var probeOffset = 8

        while (true) {
            val c = controlBytes
            val offset = index shr 3
            // For index 13, offset is 1 and shift is 40, so g takes bytes 5 to 7 of c[1] and bytes
            // 0 to 4 of c[2]. When shift is 0 the mask term is zero and drops c[offset + 1], since
            // a Long shift by 64 would leave it unchanged.
            val shift = (index and 7) shl 3
            // The 8 control bytes starting at index, read across two Longs when unaligned
            val g = (c[offset] ushr shift) or
                    ((c[offset + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63))
            val x = g xor (h2 * 0x0101010101010101L)
            // Sets the high bit of each byte of g that equals h2; a match is only a candidate, so
            // the key is compared next.
            var matches = x.inv() and (x - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (matches != 0L) {
                // The lowest set bit gives the matching byte's position in the group, added to
                // index and wrapped by mask.
                val index2 = ((matches.countTrailingZeroBits() shr 3) + index) and m
                if (keys[index2] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return (values[index2] as V?)
                }
                matches = matches and (matches - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if ((g and (g.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) break
            index = index + probeOffset
            index = index and m
            probeOffset += 8
        }

        return null
    }

    /**
     * Same probe as get, but true even for a key stored with a null value.
     */
    fun containsKey(key: Long): Boolean {
        val hash0 = key.hashCode()
        val hash1 = hash0 * -862048943
        val hash = hash1 xor (hash1 shl 16)

        val m = mask
        val h2 = (hash and 0x7F).toLong()

        var index = (hash ushr 7) and m
        var probeOffset = 8

        while (true) {
            val c = controlBytes
            val offset = index shr 3
            val shift = (index and 7) shl 3
            // The 8 control bytes starting at index, read across two Longs when unaligned
            val g = (c[offset] ushr shift) or
                    ((c[offset + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63))
            val x = g xor (h2 * 0x0101010101010101L)
            var matches = x.inv() and (x - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (matches != 0L) {
                val index2 = ((matches.countTrailingZeroBits() shr 3) + index) and m
                if (keys[index2] == key) {
                    return true
                }
                matches = matches and (matches - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if ((g and (g.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) break
            index = index + probeOffset
            index = index and m
            probeOffset += 8
        }

        return false
    }

    /**
     * With equal sizes, checking that other holds each of this map's keys with an equal value is
     * enough for equality.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ScatterMapBase<*>) {
            return false
        }
        if (other.size != size) {
            return false
        }

        val k = keys
        val v = values
        @Suppress("UNCHECKED_CAST")
        other as ScatterMapBase<V?>

        //   Scan through 8 slots at once
        //   Find the index of each full slot
        //   Compare that item with the other Map, if it's not present, return false

        val c = controlBytes

        // The final Long of controlBytes is never scanned.
        val lastIndex = c.size - 2
        for (i in 0..lastIndex) {
            var slots = c[i]
            // Skips groups whose every byte has the high bit set and bit 0 clear, as none of those
            // slots is full.
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // 1 for the last scanned group, else 0: with lastIndex 3, i = 3 gives 0.inv() = -1
                // and -1 ushr 31 = 1, so that group checks only 7 slots.
                val lastVisibleSlot = (i - lastIndex).inv() ushr 31
                val lastSlotIndex = 8 - lastVisibleSlot

                for (slot in 0..<lastSlotIndex) {
                    if ((slots and 0xFFL) < 0x80) {
                        val index = (i shl 3) + slot

                        val key = k[index]
                        val theirValue = other.get(key)

                        val value = v[index]
                        if (value == null) {
                            // A null value matches only if other also stores the key with a null
                            // value.
                            if (theirValue != null || !other.containsKey(key)) return false
                        } else if (value != theirValue) return false
                    }
                    slots = slots shr 8
                }
                // Only the last group has fewer than 8 slots, so finishing it ends the scan.
                if (lastSlotIndex != 8) return true
            }
        }
        return true
    }

    /**
     * The sum does not depend on slot order, so equal maps with different layouts give the same
     * hash.
     */
    final override fun hashCode(): Int {
        val k = keys
        val v = values

        // Sum of the key hash code xor the value hash code of each pair
        var hash = 0

        val c = controlBytes
        val lastIndex = c.size - 2
        for (i in 0..lastIndex) {
            var slots = c[i]
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val lastVisibleSlot = (i - lastIndex).inv() ushr 31
                val lastSlotIndex = 8 - lastVisibleSlot

                for (slot in 0..<lastSlotIndex) {
                    if ((slots and 0xFFL) < 0x80) {
                        val index = (i shl 3) + slot

                        val key = k[index]
                        val value = v[index]

                        // value.hashCode() on null is 0 in Kotlin, so a null value adds only the
                        // key hash.
                        hash += key.hashCode() xor value.hashCode()
                    }
                    slots = slots shr 8
                }
                if (lastSlotIndex != 8) {
                    return hash
                }
            }
        }
        return hash
    }

    final override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = StringBuilder()
        s.append('{')

        val k = keys
        val v = values
        var index = 0

        val c = controlBytes
        val lastIndex = c.size - 2
        for (i in 0..lastIndex) {
            var slots = c[i]
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val lastVisibleSlot = (i - lastIndex).inv() ushr 31
                val lastSlotIndex = 8 - lastVisibleSlot

                for (slot in 0..<lastSlotIndex) {
                    if ((slots and 0xFFL) < 0x80) {
                        val keyIdx = (i shl 3) + slot

                        val key = k[keyIdx]
                        val value = v[keyIdx]
                        s.append(key)
                                .append("=")
                                .append(if (value === this) "(this)" else value)
                        index++
                        if (index < size) {
                            s.append(',')
                            s.append(' ')
                        }
                    }
                    slots = slots shr 8
                }
                if (lastSlotIndex != 8) {
                    break
                }
            }
        }

        s.append('}')
        return s.toString()
    }
}
