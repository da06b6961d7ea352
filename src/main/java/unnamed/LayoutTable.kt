/*
 * Accessors over a flat IntArray of five-int node records, plus a binary search over locations
 * that may be stored as negative offsets counted from the end.
 */
package unnamed

import java.util.ArrayList

// Each entry spans five ints; the int at offset 1 keeps flag bits above a 26-bit payload.

fun getEndOffset(nodeIdx: Int, table: IntArray): Int =
    table[nodeIdx * 5 + 4] + toLevelCount(
        table[nodeIdx * 5 + 1] shr 28
    )

/**
 * Counts the set bits among the low three bits of its input; for example, 6 gives 2. A negative
 * input from the signed shift falls through to else.
 */
fun toLevelCount(i: Int): Int = when (i) {
    0 -> 0
    1, 2, 4 -> 1
    3, 5, 6 -> 2
    7 -> 3
    else -> 3
}

fun getKey(nodeIdx: Int, table: IntArray): Int = table[2 + nodeIdx * 5]

fun getPayload(nodeIdx: Int, table: IntArray): Int {
    return table[1 + nodeIdx * 5] and 0x3ffffff
}

/**
 * Keeps the six high flag bits of slot 1 and replaces the low 26 bits with value, which must be
 * non-negative and below 0x3ffffff.
 */
fun setPayload(table: IntArray, nodeIdx: Int, value: Int) {
    ErrorLogger.checkState(value in 0 until 0x3ffffff)
    table[nodeIdx * 5 + 1] =
        (table[nodeIdx * 5 + 1] and 0xfc000000.toInt()) or value
}

fun getAuxValue(index: Int, table: IntArray): Int {
    val idx = index * 5 + 4
    return table[idx]
}

fun getSize(index: Int, table: IntArray): Int {
    val idx = index * 5 + 3
    return table[idx]
}

fun setSize(table: IntArray, nodeIdx: Int, size: Int) {
    ErrorLogger.checkState(size >= 0)
    table[3 + nodeIdx * 5] = size
}

fun isFlag26Set(i: Int, table: IntArray): Boolean {
    val idx = 1 + i * 5
    return (table[idx] and 0x4000000) != 0
}

fun isFlag28Set(i: Int, table: IntArray): Boolean {
    val idx = 1 + i * 5
    return (table[idx] and 0x10000000) != 0
}

fun isFlag29Set(i: Int, table: IntArray): Boolean {
    val idx = 1 + i * 5
    return (table[idx] and 0x20000000) != 0
}

fun isFlag30Set(i: Int, table: IntArray): Boolean {
    val idx = 1 + i * 5
    return (table[idx] and 0x40000000) != 0
}

/**
 * Negative locations are shifted by totalLength before comparing, so -3 with length 10 compares as
 * 7. The list must be sorted by this adjusted value.
 */
fun ArrayList<LocationInfo>.binarySearch(candidate: Int, totalLength: Int): Int {
    var left = 0
    var right = size - 1
    while (left <= right) {
        val mid = (left + right) ushr 1
        val locationVal = get(mid).location.let { if (it < 0) it + totalLength else it }
        when {
            locationVal < candidate -> left = mid + 1
            locationVal > candidate -> right = mid - 1
            else -> return mid
        }
    }
    // On a miss, returns -(insertion point + 1), so a miss is negative even when the insertion
    // point is 0.
    return -(left + 1)
}

fun ArrayList<LocationInfo>.binarySearchInsert(candidate: Int, totalLength: Int): Int {
    val result = binarySearch(candidate, totalLength)
    // Turns a miss back into its insertion point; a hit gives the matching index.
    return if (result < 0) -result - 1 else result
}
