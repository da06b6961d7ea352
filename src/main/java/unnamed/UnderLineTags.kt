/*
 * Tag wrapper whose opening and closing markers both default to "++".
 */
package unnamed

data class UnderLineTags(
    override val openingTags: String = "++",
    override val closingTags: String = "++",
) : TagWrapper(openingTags, closingTags)
