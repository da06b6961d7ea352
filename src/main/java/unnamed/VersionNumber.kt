package unnamed

class VersionNumber(
    theme: SpanTheme,
    number: String,
) : TextLeadingMarginSpan(theme, number) {
    @JvmField
    val number: String = number

    /**
     * This is the integer before the first dot, so "12.4.1" gives 12. A non-numeric first part
     * throws NumberFormatException.
     */
    @JvmField
    val major: Int = number.split(".")
        .firstOrNull()
        .let { token -> token?.toInt() }
        ?: 0
}
