package unnamed

import kotlin.NoSuchElementException

/**
 * A hash map with [Long] values and keys of type [K], stored in open-addressed arrays.
 */
abstract class ObjectLongMap<K> {
    /**
     * The number of elements in the map.
     */
    @JvmField
    var size = 0

    /**
     * Metadata bytes, eight per [Long]; a byte below 0x80 marks a full slot.
     */
    @JvmField
    var metadata: LongArray = EmptyLongArray

    /**
     * Capacity - 1, used to map a hash to a slot index.
     */
    @JvmField
    var mask = 0

    /**
     * Array storing keys of type [K].
     */
    @JvmField
    var keys: Array<Any?> = EmptyArray

    /**
     * Array storing values of [Long] type.
     */
    @JvmField
    var values: LongArray = EmptyLongValues

    /**
     * Returns the index of the slot holding [key], or -1 if no such entry exists.
     */
    @PublishedApi
    internal fun findIndex(key: K): Int {
        var probeOffset = 0
        // The low 7 bits of the mixed hash are matched against metadata bytes. The remaining bits
        // choose the first slot to probe.
        val hashSeed = key.hashCode() * -862048943
        val hash = hashSeed xor (hashSeed shl 16)
        val hash2 = hash and 0x7f
        val mask = mask
        var probeStart = hash ushr 7

        while (true) {
            val index = probeStart and mask
            val metadata = metadata
            val slot = index shr 3
            // Bit offset of this slot's byte inside its long. For index 13 this gives slot 1 and
            // shift 40.
            val shift = (index and 7) shl 3
            // Read the 8 metadata bytes starting at index, spanning two longs when unaligned
            val low = metadata[slot] ushr shift
            // JVM shifts use the count mod 64, so shl 64 acts as shl 0. The mask zeroes the high
            // part when shift is 0.
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val matching = hash2.toLong() * 72340172838076673L xor group
            var matches = matching.inv() and (matching - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // The byte position is added to index and wrapped by mask, so a group that runs
                // past the end continues at slot 0.
                val candidate = ((matches.countTrailingZeroBits() shr 3) + index) and mask
                if (keys[candidate] == key) return candidate
                // Clears the lowest set bit to move on to the next candidate.
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            // The step grows by 8 each round, giving offsets 0, 8, 24, 48 and so on, always taken
            // modulo capacity.
            probeOffset += 8
            probeStart = index + probeOffset
        }
    }

    /**
     * Returns value associated with the [key].
     *
     * @throws NoSuchElementException if the map doesn't contain the [key]
     */
    fun getValue(key: K): Long {
        val index = findIndex(key)
        if (index < 0) throw NoSuchElementException("There is no key $key in the map")

        return values[index]
    }

    /**
     * Returns `true` if objects are the same instances or in case both are [ObjectLongMap]s,
     * if they have the same [size] and the same key-value [Long] pairs.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectLongMap<*>) return false
        @Suppress("UNCHECKED_CAST")
        other as ObjectLongMap<Any?>

        // both maps have different amount of elements
        if (other.size != size) return false

        val keys = keys
        val values = values
        val metadata = metadata
        // These loops never visit the final long of metadata.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // bitCount is 8 for every group before lastIndex. At lastIndex it is 7,
                    // because (0).inv() ushr 31 is 1.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((0xffL and slot) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            if (other.findIndex(key).let { it < 0 || values[index] != other.values[it] }) return false
                        }
                        slot = slot shr 8
                    }
                    // Only the group at lastIndex has bitCount 7, so the scan ends there.
                    if (bitCount != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    /**
     * Returns a [hash code][Any.hashCode] of this [ObjectLongMap] content.
     */
    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var hash = 0
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((0xffL and slot) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // Summing per-entry hashes makes the result independent of slot order,
                            // so equal maps give equal hashes.
                            hash += key.hashCode() xor value.hashCode()
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return hash
                }
                if (i == lastIndex) return hash
                i++
            }
        }
        return hash
    }

    /**
     * Returns string representation of this [ObjectLongMap].
     */
    override fun toString(): String {
        if (size == 0) return "{}"
        val builder = StringBuilder("{")
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((0xffL and slot) < 128L) {
                            val index = (i shl 3) + j
                            var key = keys[index]
                            val value = values[index]
                            // Stops endless recursion when the map holds itself as a key.
                            if (key === this) {
                                key = "(this)"
                            }
                            builder.append(key)
                            builder.append("=")
                            builder.append(value)
                            // Comparing count with size keeps a separator off the last entry.
                            count++
                            if (count < size) {
                                builder.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        return builder.append('}').toString()
    }
}
