package unnamed

/**
 * Keys the LXP sends in an organization's and user's permission lists.
 */
object FilterConstants {
    /**
     * The social actions a user may take on content, in the order the card actions are built:
     * comment, like, bookmark, rate.
     */
    /**
     * The reasons a card or a comment is reported for, as the server takes them (report_reasons), in the order of
     * the titles R.array.reportOptionsArray shows; a comment is not reported for DEFAULT_REASON (ReportOptionsLoader
     * leaves it out of a comment's list).
     */
    @JvmField
    val REPORT_REASONS: List<String> = listOf("inappropriate", "spam", "offensive", "copyright", "other")

    const val DEFAULT_REASON: String = "copyright"

    @JvmField
    val CONTENT_ACTIONS: List<String> = listOf("CREATE_COMMENT", "LIKE_CONTENT", "BOOKMARK_CONTENT", "RATE_CONTENT")

    object ContentType {
        /** The content types an options (aggregations) search is limited to: none, as the content search itself. */
        val typesTobeIncludedInSearch: List<String> = emptyList()
    }
}
