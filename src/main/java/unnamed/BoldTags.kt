/*
 * Supplies double-asterisk opening and closing tags to the TagWrapper base by default.
 */
package unnamed

data class BoldTags(
    override val openingTags: String = "**",
    override val closingTags: String = "**"
) : TagWrapper(openingTags, closingTags)
