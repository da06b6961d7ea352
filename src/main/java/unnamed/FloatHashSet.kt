/*
 * Implements equals, hashCode and toString for an open-addressed set of floats, where the control
 * longs hold one status byte per slot and the values array holds each slot's float. Each method
 * walks the full slots through forEachValue. equals also checks membership in the other set with
 * findIndex, which probes eight control bytes at a time.
 */
package unnamed

import kotlin.jvm.JvmField

public abstract class FloatHashSet {
    @JvmField
    internal var mask: Int = 0

    @JvmField
    internal var control: LongArray = EmptyLongArray.EMPTY_LONGS

    @JvmField
    internal var values: FloatArray = EmptyFloatArrays.EMPTY_FLOATS

    /**
     * Each value here must also be found in other, and other must hold no more values.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FloatHashSet) {
            return false
        }

        // Counts this set's values, each of which must be in other, then subtracts one per value
        // of other; for example, {1, 2} against {1, 2, 3} gives 2 - 3 = -1, so the result is
        // false.
        var count = 0
        forEachValue {
            if (other.findIndex(it) < 0) {
                return false
            }
            count++
        }
        other.forEachValue {
            count--
        }
        return count == 0
    }

    public override fun hashCode(): Int {
        var hashCode = 0

        // Summing makes the result independent of slot order, so sets that equals accepts get the
        // same hash.
        forEachValue {
            hashCode += it.hashCode()
        }

        return hashCode
    }

    public override fun toString(): String {
        val s = StringBuilder()
        s.append("[")

        // -1 means the output is never truncated
        val limit = -1
        var count = 0

        forEachValue {
            if (count == limit) {
                s.append("...")
                return s.toString()
            }
            if (count != 0) {
                s.append(", ")
            }

            s.append(it)
            count++
        }

        s.append("]")
        return s.toString()
    }

    private inline fun forEachValue(block: (Float) -> Unit) {
        val values = this.values
        val control = this.control
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var slot = control[i]
            // skip groups in which every slot is empty or deleted
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // For i below lastIndex the inverted difference is non-negative, so the shift
                // gives 0 and all 8 slots are read; at i == lastIndex it is -1, which gives 7.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // a control byte below 0x80 marks a full slot
                    if ((slot and 0xFFL) < 0x80L) {
                        block(values[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    private inline fun findIndex(element: Float): Int {
        // The low 7 bits of the mixed hash become the tag compared against control bytes, and the
        // bits above them pick the first probe slot.
        val spread = element.hashCode() * -862048943
        val hash = spread xor (spread shl 16)
        val tag = hash and 0x7f
        val probeMask = mask
        var probeOffset = (hash ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val control = this.control
            val groupStart = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // read the 8 control bytes starting at probeOffset
            val group = (control[groupStart] ushr shift) or
                ((control[groupStart + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Bytes equal to the tag become zero, and the next line sets the high bit of each zero
            // byte; each candidate is then confirmed by comparing values.
            val tagged = (tag.toLong() * 0x0101010101010101L) xor group
            var matches = (tagged - 0x0101010101010101L) and tagged.inv() and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val index = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and probeMask
                if (values[index] == element) {
                    return index
                }
                matches = matches and (matches - 1L)
            }
            // an empty slot in the group ends the probe
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            // The probe step grows by 8 each round, and the mask wraps the offset within the
            // table.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }
}
