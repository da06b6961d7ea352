package unnamed

/**
 * Keys the LXP sends in an organization's and user's permission lists.
 */
object FilterConstants {
    /**
     * The social actions a user may take on content, in the order the card actions are built:
     * comment, like, bookmark, rate.
     */
    @JvmField
    val CONTENT_ACTIONS: List<String> = listOf("CREATE_COMMENT", "LIKE_CONTENT", "BOOKMARK_CONTENT", "RATE_CONTENT")

    object ContentType {
        /** The content types an options (aggregations) search is limited to: none, as the content search itself. */
        val typesTobeIncludedInSearch: List<String> = emptyList()
    }
}
