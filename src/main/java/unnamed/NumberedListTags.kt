/*
 * Data class that forwards its opening tags to TagWrapper and is compared by that one string.
 */
package unnamed

data class NumberedListTags(
    override val openingTags: String = "",
) : TagWrapper(openingTags)
