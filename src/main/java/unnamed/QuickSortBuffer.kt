/*
 * Packs integer records into one growable IntArray and quicksorts them in place. addSpan appends
 * three-int entries and sortRange orders three-int entries by their first value, then their
 * second. swapEntries exchanges whole entries. The lo and hi passed to sortRange are the starting
 * indices of entries, for example 0 and size - 3.
 */
package unnamed

class QuickSortBuffer(capacity: Int) {
    var data = IntArray(capacity)
    var size = 0

    fun addSpan(start: Int, end: Int, offset: Int) {
        val idx = size
        size = idx + 3
        // The new size is checked before writing; reaching the current length doubles the array,
        // so a capacity of 4 grows to 8 on the second addSpan.
        if (size >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        // Start and end are shifted by the offset, which is also stored: addSpan(2, 5, 10) writes
        // 12, 15, 10.
        data[idx + 0] = start + offset
        data[idx + 1] = end + offset
        data[idx + 2] = offset
    }

    fun addQuad(a: Int, b: Int, c: Int, d: Int) {
        val idx = size
        size = idx + 4
        if (size >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[idx + 0] = a
        data[idx + 1] = b
        data[idx + 2] = c
        data[idx + 3] = d
    }

    fun sortRange(lo: Int, hi: Int) {
        if (lo < hi) {
            // Partition with the entry at hi as pivot; i marks the last entry ordered before or
            // equal to the pivot and starts one entry before lo.
            var i = lo - 3
            var j = lo
            while (j < hi) {
                if (data[j] < data[hi] || (data[j] == data[hi] && data[j + 1] <= data[hi + 1])) {
                    i += 3
                    swapEntries(i, j)
                }
                j += 3
            }
            // The pivot moves to i + 3, its final place, so the two recursive calls cover lo..i
            // and i + 6..hi and leave it out.
            swapEntries(i + 3, hi)
            sortRange(lo, i)
            sortRange(i + 6, hi)
        }
    }

    fun swapEntries(i: Int, j: Int) {
        data.let { data ->
            var temp = data[i]
            data[i] = data[j]
            data[j] = temp

            temp = data[i + 1]
            data[i + 1] = data[j + 1]
            data[j + 1] = temp

            temp = data[i + 2]
            data[i + 2] = data[j + 2]
            data[j + 2] = temp
        }
    }
}
