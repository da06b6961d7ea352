/*
 * Appends size question marks joined by commas; 3 gives ?,?,? and 0 appends nothing.
 */
package unnamed

fun appendPlaceholders(size: Int, builder: StringBuilder) {
    for (i in 0 until size) {
        builder.append("?")
        if (i < size - 1) builder.append(",")
    }
}
