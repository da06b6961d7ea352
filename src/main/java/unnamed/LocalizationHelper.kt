package unnamed

/**
 * Texts the screens build from localized strings.
 */
object LocalizationHelper {

    /** A field title marked required: "Reason" gives "Reason *". */
    @JvmStatic
    fun buildRequiredTitle(title: String): String = "$title *"
}
