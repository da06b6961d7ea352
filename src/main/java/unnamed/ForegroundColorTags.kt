/*
 * Tag pair that marks foreground-colour spans, with "@@" as the default for both tags.
 */
package unnamed

data class ForegroundColorTags(
    override val openingTags: String = "@@",
    override val closingTags: String = "@@",
) : TagWrapper(openingTags, closingTags)
