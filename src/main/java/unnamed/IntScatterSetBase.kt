package unnamed

/**
 * Base of an open addressed hash set of ints using metadata markers for the slots.
 * Implements constant-time set-like contains().
 *
 * Lookups use quadratic probing over groups of 8 slots; the table size is a power of 2.
 */
abstract class IntScatterSetBase {
    @JvmField @PublishedApi
    internal var size: Int = 0

    /**
     * Holds one byte per slot, eight per long. contains reads group + 1, so there is always a long
     * past the current group.
     */
    @JvmField @PublishedApi
    internal var metadata: LongArray = EmptyLongArray

    @JvmField @PublishedApi
    internal var keys: IntArray = EmptyIntArray

    /**
     * Capacity minus one. With a power-of-2 capacity, and-ing an index with it wraps the index
     * around the table.
     */
    @JvmField @PublishedApi
    internal var mask: Int = 0

    /**
     * Returns `true` if the set contains the given `element`.
     */
    operator fun contains(element: Int): Boolean {
        val m = mask
        // Scramble the key so that neighbouring values spread over the table
        val scrambled = element.hashCode() * -862048943
        val hash1 = scrambled xor (scrambled shl 16)
        // The low 7 bits are what the metadata byte of a full slot holds
        val hash2 = hash1 and 0x7F
        // The upper bits choose the start slot and the low 7 become hash2. For example, hash1
        // 0x1234 gives index 0x24 (before masking) and hash2 0x34.
        var index = (hash1 ushr 7) and m

        var probeOffset = 0
        // The loop exits only on a matching key or on a group holding an empty slot.
        while (true) {
            val group = index shr 3
            // Bit offset of the slot inside its long. Index 13 gives group 1 and shift 40.
            val shift = (index and 7) shl 3

            // Read the 8 metadata bytes starting at index, which may span two longs:
            // the bottom `shift` bits of the next long are moved to the top of slice0
            val slice0 = metadata[group] ushr shift
            // When shift is 0, shl 64 leaves the long unchanged on the JVM, so the mask from
            // -shift shr 63 zeroes that term. Any other shift gives an all-ones mask.
            val slice = ((metadata[group + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63)) or slice0

            // Mark the bytes that hold hash2
            val matches = (hash2 * 0x0101010101010101L) xor slice
            // Zero-byte test: a byte of matches is zero where the slot holds hash2, and mg gets
            // that byte's high bit. A borrow can flag extra bytes, and the key comparison below
            // rejects them.
            var mg = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (mg != 0L) {
                val slot = ((mg.countTrailingZeroBits() shr 3) + index) and m
                if (keys[slot] == element) {
                    return true
                }
                // Clears the lowest set bit so the next candidate is checked.
                mg = mg and (mg - 1L)
            }

            // If there is any empty slot in this group, the key can't be further along the probe sequence
            if ((slice and (slice.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            // We use triangular probing, advancing 8, 16, 24, ...
            probeOffset += 8
            // Starting from index 5, the probe visits 13, 29 and 53, each wrapped by mask.
            index = (index + probeOffset) and m
        }
    }

    /**
     * Two sets are equal when they have the same size and every key of this set
     * is contained in the other one.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntScatterSetBase) {
            return false
        }
        // With equal sizes, finding every key here in other proves other has no extra keys.
        if (other.size != size) {
            return false
        }

        val keys = keys
        val metadata = metadata
        // Scan every metadata long except the last one
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slice = metadata[i].toULong()
            // Skip groups in which every slot is empty or deleted
            if (((slice.inv() shl 7) and slice and 0x8080808080808080uL) != 0x8080808080808080uL) {
                // mLast is 1 only when i equals lastIndex, because inv of 0 is -1 and ushr 31
                // gives 1. Any earlier i gives a negative difference, so the result is 0.
                val mLast = (i - lastIndex).inv() ushr 31
                for (s in 0..<8 - mLast) {
                    // A byte below 0x80 marks a full slot. Slot s of long i holds key i * 8 + s.
                    if (slice and 0xFFuL < 0x80uL) {
                        val k = keys[(i shl 3) + s]
                        if (!other.contains(k)) return false
                    }
                    slice = slice shr 8
                }
                // Since that was not the last long, we continue
                if (mLast != 1) continue

                // Else, we've explored all slices.
                // Since we already know that both sizes are the same,
                // this means that the other set has no other keys.
                return true
            }
            // If this is the last *long* we explored, we are done
            if (i == lastIndex) {
                return true
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = 0

        val keys = keys
        val metadata = metadata
        // Scan every metadata long except the last one
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slice = metadata[i].toULong()
            // Skip groups in which every slot is empty or deleted
            if (((slice.inv() shl 7) and slice and 0x8080808080808080uL) != 0x8080808080808080uL) {
                val mLast = (i - lastIndex).inv() ushr 31
                for (s in 0..<8 - mLast) {
                    if (slice and 0xFFuL < 0x80uL) {
                        val k = keys[(i shl 3) + s]
                        // Summing makes the result independent of slot layout, matching equals.
                        result += k.hashCode()
                    }
                    slice = slice shr 8
                }
                // Since that was not the last long, we continue
                if (mLast != 1) continue
                // Else, we've explored all slices.
            }
            // If this is the last *long* we explored, we are done
            if (i == lastIndex) {
                break
            }
        }
        return result
    }

    final override fun toString(): String {
        val sb = StringBuilder()
        var index = 0
        sb.append("[")
        val keys = keys
        val metadata = metadata
        // Scan every metadata long except the last one
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slice = metadata[i].toULong()
            // Skip groups in which every slot is empty or deleted
            if (((slice.inv() shl 7) and slice and 0x8080808080808080uL) != 0x8080808080808080uL) {
                val mLast = (i - lastIndex).inv() ushr 31
                for (s in 0..<8 - mLast) {
                    if (slice and 0xFFuL < 0x80uL) {
                        val k = keys[(i shl 3) + s]
                        if (index == -1) {
                            sb.append("...")
                            return sb.toString()
                        }
                        // The separator goes before every key except the first.
                        if (index != 0) {
                            sb.append(", ")
                        }
                        sb.append(k)
                        ++index
                    }
                    slice = slice shr 8
                }
                // Since that was not the last long, we continue
                if (mLast != 1) continue
                // Else, we've explored all slices.
                break
            }
            // If this is the last *long* we explored, we are done
            if (i == lastIndex) {
                break
            }
        }
        sb.append("]")
        return sb.toString()
    }

}
