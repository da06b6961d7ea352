/*
 * Holds fixed string sets for content features: report reasons with their default, content action
 * names, visibility labels and catalog filter labels. Each enum constant carries its display
 * string; ContentVisibility exposes it through getValue, while CatalogFilterType exposes it as a
 * public property.
 */
package unnamed

object FilterTypeEnum {


    val REPORT_REASONS: List<String> = listOf(
        "technical-issue", "Spam", "Inappropriate",
        "Outdated", "Custom reason"
    )
    /**
     * DEFAULT_REASON matches one entry of REPORT_REASONS by exact text.
     */
    const val DEFAULT_REASON: String = "Outdated"

    val CONTENT_ACTIONS: List<String> = listOf(
        "CREATE_COMMENT",
        "LIKE_CONTENT",
        "BOOKMARK_CONTENT",
        "CAN_RATE"
    )

     enum class ContentVisibility(private val value: String) {
        PRIVATE("Private"),
        PUBLIC("Public"),
        TYPE("Type"),
        COLLABORATOR("Collaborator"),
        CURATOR("Curator");

        fun getValue(): String {
            return value
        }
    }

     enum class CatalogFilterType(val value : String) {
        TYPE("Type"),
        LANGUAGE("Language"),
        CONTENT_SOURCE("Content Source"),
        DURATION("Duration"),
        PROVIDER("Provider"),
        AUTHOR("Author"),
        LEVEL("Level"),
        RATING("Rating"),
        CREATED_ON("Created On");
    }

}
