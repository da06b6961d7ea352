package unnamed

/** Log and badge text: the tag followed by the list size, e.g. ("+", 3) gives "+3". */
object ListSizeFormatter {

    @JvmStatic
    fun format(foundListSize: Int, operationTAG: String): String = operationTAG + foundListSize
}
