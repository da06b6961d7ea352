package unnamed

/**
 * Both defaults are one underscore, so the opening and closing tags are identical.
 */
data class ItalicTags(
    /**
     * Underscore is the open italic tag.
     */
    override val openingTags: String = "_",

    /**
     * Underscore is the close italic tag.
     */
    override val closingTags: String = "_"
) : TagWrapper(openingTags, closingTags)
