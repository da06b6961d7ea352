/*
 * Keeps an immutable set of Ints as two 64-bit words covering the 128 values from offset upward,
 * plus a sorted array for values below offset. Each operation returns either a new instance or
 * this. add moves the window up when a value lies 128 or more above offset, and the old words
 * spill into the sorted array; values below offset go straight into that array. union and minus
 * take a bitwise fast path when both sets share the offset and the extras array, and otherwise
 * replay add or remove element by element.
 */
package unnamed

class ImmutableIntSet
/**
 * Instances come only from EMPTY and the operations below, which keep offset a multiple of 64.
 * Values below offset live only in extraValues, kept ascending so the binarySearch lookups work.
 */
private constructor(
    /** values from 64 to 127 from offset if has at least 1 bit set */
    private val upperBits: Long,
    /** values from 0 to 63 from offset if has at least 1 bit set */
    private val lowerBits: Long,
    private val offset: Int,
    /** extra values out of range from offset */
    private val extraValues: IntArray?,
) : Iterable<Int> {

    // The fast path needs the same offset and the very same extras array, since == on IntArray
    // compares references. It clears l's bits from both words and reuses this set's extras array.
    // Otherwise each element of l is removed one at a time, first its extras, then the lower word,
    // then the upper word, and each step builds a new set.
    public operator fun minus(l: ImmutableIntSet): ImmutableIntSet {
        if (l === EMPTY) {
            return this
        }
        if (this === EMPTY) {
            return EMPTY
        }
        val offset = l.offset
        val extraValues = l.extraValues
        val lowerBits = l.lowerBits
        val upperBits = l.upperBits

        if (offset == this.offset && extraValues == this.extraValues) {
            return ImmutableIntSet(this.upperBits and upperBits.inv(), this.lowerBits and lowerBits.inv(), this.offset, this.extraValues)
        }
        var result: ImmutableIntSet = this
        extraValues?.forEach {
            result = result.remove(it)
        }
        if (lowerBits != 0L) {
            for (i in IntRange(0, 63)) {
                if (lowerBits and (1L shl i) != 0L) {
                    result = result.remove(i+offset)
                }
            }
        }
        if (upperBits != 0L) {
            for (i in IntRange(0, 63)) {
                if (upperBits and (1L shl i) != 0L) {
                    result = result.remove(i+64+offset)
                }
            }
        }
        return result
    }

    // Clears the matching bit if the value is in the window, or cuts it out of extras if it is
    // below offset. A value that is absent, or 128 or more above offset, returns this. Example:
    // with extras [2, 5, 9], remove(5) finds index 1, copies [2], then copies [9] after it, giving
    // [2, 5]... corrected: giving [2, 9]. Removing the last extra sets the array to null.
    public fun remove(i: Int): ImmutableIntSet {
        val off = this.offset
        val relative = i - this.offset
        if (relative in IntRange(0, 63)) {
            val check = 1L shl relative
            if (this.lowerBits and check != 0L) {
                return ImmutableIntSet(this.upperBits, this.lowerBits and check.inv(), off, this.extraValues)
            }
        } else if (relative in IntRange(64, 127)) {
            val check = 1L shl (relative - 64)
            if (this.upperBits and check != 0L) {
                return ImmutableIntSet(this.upperBits and check.inv(), this.lowerBits, off, this.extraValues)
            }
        } else if (relative < 0) {
            val extras = this.extraValues
            if (extras != null) {
                val index = IntArrayUtils.binarySearch(i, extras)
                if (index >= 0) {
                    val currentSize = extras.size
                    val newSize = currentSize - 1
                    if (newSize == 0) {
                        return ImmutableIntSet(this.upperBits, this.lowerBits, off, null)
                    }
                    val newExtra = IntArray(newSize) { 0 }
                    if (index > 0) {
                        extras.copyInto(newExtra, 0, 0, index)
                    }
                    if (index < newSize) {
                        extras.copyInto(newExtra, index, index + 1, currentSize)
                    }
                    return ImmutableIntSet(this.upperBits, this.lowerBits, off, newExtra)
                }
            }
        }
        return this
    }

    // A positive relative beyond 127 answers false without searching, because add moves the window
    // up before storing such a value.
    public operator fun contains(i: Int): Boolean {
        val offset = this.offset
        val relative = i - offset
        if (relative in IntRange(0, 63)) {
            // Check lower bits for value from 0 to 63
            val lowerBits = this.lowerBits
            val check = 1L shl relative
            return lowerBits and check != 0L
        } else if (relative in IntRange(64, 127)) {
            // Check upper bits for value from 64 to 127
            val upperBits = this.upperBits
            val check = 1L shl (relative - 64)
            return upperBits and check != 0L
        } else if (relative > 0) {
            return false
        }
        // Values below offset are kept in the extra values
        return this.extraValues?.let { IntArrayUtils.binarySearch(i, it) >= 0 } ?: false
    }

    // Yields lazily in ascending order: first the extras, which all lie below offset, then the
    // lower word's values, then the upper word's.
    public override fun iterator(): Iterator<Int> = sequence<Int> {
        this@ImmutableIntSet.extraValues?.forEach {
            yield(it)
        }
        val offset = this@ImmutableIntSet.offset
        if (this@ImmutableIntSet.lowerBits != 0L) {
            // If some of lowerBits are set, check each bit and return the value of set bit
            for (i in 0..63) {
                if ((this@ImmutableIntSet.lowerBits and (1L shl i)) != 0L) {
                    yield(i + offset)
                }
            }
        }
        if (this@ImmutableIntSet.upperBits != 0L) {
            // If some of upperBits are set, check each bit and return the value of set bit
            for (i in 0..63) {
                if ((this@ImmutableIntSet.upperBits and (1L shl i)) != 0L) {
                    yield(i + 64 + offset)
                }
            }
        }
    }.iterator()

    // The fast path ORs the words when the offset and the extras array instance match. Otherwise,
    // if this set has no extras, the result starts from l and adds this set's bit values. If it
    // has extras, the result starts from this and adds l's extras and bits.
    public infix fun union(l: ImmutableIntSet): ImmutableIntSet {
        if (l === EMPTY) {
            return this
        }
        if (this === EMPTY) {
            return l
        }
        val lowerBits = this.lowerBits
        val upperBits = this.upperBits
        val offset = l.offset
        val extraValues = l.extraValues
        val lowerBits2 = l.lowerBits
        val upperBits2 = l.upperBits

        if (offset == this.offset && extraValues == this.extraValues) {
            return ImmutableIntSet(this.upperBits or upperBits2, this.lowerBits or lowerBits2, this.offset, this.extraValues)
        }
        var result: ImmutableIntSet = l
        val eValues = this.extraValues
        if (eValues == null) {
            val sOffset = this.offset
            if (lowerBits != 0L) {
                for (i in 0..63) {
                    if (lowerBits and (1L shl i) != 0L) {
                        result = result.add(i+sOffset)
                    }
                }
            }
            if (upperBits != 0L) {
                for (i in 0..63) {
                    if (upperBits and (1L shl i) != 0L) {
                        result = result.add(i+64+sOffset)
                    }
                }
            }
        } else {
            result = this
            extraValues?.forEach { result = result.add(it) }
            if (lowerBits2 != 0L) {
                for (i in IntRange(0, 63)) {
                    if (lowerBits2 and (1L shl i) != 0L) {
                        result = result.add(i+offset)
                    }
                }
            }
            if (upperBits2 != 0L) {
                for (i in IntRange(0, 63)) {
                    if (upperBits2 and (1L shl i) != 0L) {
                        result = result.add(i+64+offset)
                    }
                }
            }
        }
        return result
    }

    // Within the window a clear bit is set, and a value already present returns this.
    public fun add(i: Int): ImmutableIntSet {
        val offset = this.offset
        val relative = i - offset
        var lowerBits = this.lowerBits
        var upperBits = this.upperBits

        if (relative in IntRange(0, 63)) {
            val check = 1L shl relative
            if (lowerBits and check == 0L) {
                return ImmutableIntSet(this.upperBits, lowerBits or check, offset, this.extraValues)
            }
        } else if (relative in IntRange(64, 127)) {
            val check = 1L shl (relative - 64)
            if (upperBits and check == 0L) {
                return ImmutableIntSet(upperBits or check, lowerBits, offset, this.extraValues)
            }
        } else {
            val extras = this.extraValues
            // Moves the window up to a multiple of 64 near i. Example: with offset 0, values 3 and
            // 64 set, and add(200), the target is (201 / 64) * 64 = 192. The loop moves 3 and then
            // 64 into the extras list, offset becomes 192 with empty words, and the recursive add
            // sets bit 8.
            if (relative >= 128) {
                if (!contains(i)) {
                    val newOffset = 1 + i
                    val multiplier = newOffset / 64
                    var targetOffset = multiplier * 64

                    var setValues: ArrayList<Int>? = null
                    var nextOffset = offset
                    // Move the bit words below the target offset into the extra values
                    while (true) {
                        if (nextOffset >= targetOffset) {
                            targetOffset = nextOffset
                            break
                        }
                        if (lowerBits != 0L) {
                            if (setValues == null) {
                                setValues = ArrayList()
                                extras?.forEach { setValues.add(it) }
                            }
                            for (j in 0..63) {
                                if (lowerBits and (1L shl j) != 0L) {
                                    setValues.add(j + nextOffset)
                                }
                            }
                        }
                        if (upperBits == 0L) {
                            lowerBits = 0L
                            break
                        }
                        nextOffset += 64
                        lowerBits = upperBits
                        upperBits = 0L
                    }
                    // When no word had bits set, setValues stays null and the old extras array is
                    // reused unchanged.
                    val newExtra = setValues?.toIntArray() ?: extras
                    return ImmutableIntSet(upperBits, lowerBits, offset = targetOffset, extraValues = newExtra).add(i)
                }
            } else if (extras == null) {
                return ImmutableIntSet(upperBits, lowerBits, offset, intArrayOf(i))
            } else {
                val index = IntArrayUtils.binarySearch(i, extras)
                if (index < 0) {
                    // The code treats a negative result as the insertion point encoded as -(point
                    // + 1). A result of -2 gives 1, so inserting 5 into [2, 9] yields [2, 5, 9]
                    // and the array stays sorted.
                    val newIndex = (-(index + 1))
                    val listSize = extras.size
                    val newExtra = IntArray(listSize + 1)
                    extras.copyInto(newExtra, 0, 0, newIndex)
                    extras.copyInto(newExtra, newIndex + 1, newIndex, listSize)
                    newExtra[newIndex] = i
                    return ImmutableIntSet(this.upperBits, this.lowerBits, offset, newExtra)
                }
            }
        }
        return this
    }

    override fun toString(): String {
        return super.toString() + " [" + joinToString(separator = ", ") + "]"
    }
    companion object {
        /**
         * The shortcuts in union and minus test identity with this instance, so other empty sets
         * take the general path.
         */
        val EMPTY = ImmutableIntSet(0,0,0,null)
    }

}
