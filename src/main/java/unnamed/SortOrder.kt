/*
 * Sort choices, each carrying the label shown for it; the companion object is empty.
 */
package unnamed

enum class SortOrder(val label: String) {
    DUE_DATE_EARLIEST("Due date Earliest"), ASSIGNED_DATE_MOST_RECENT("Assigned Date Most Recent"), DURATION_HIGH_TO_LOW(
        "Duration High to Low"
    ),
    DURATION_LOW_TO_HIGH("Duration Low to High"), START_DATE_MOST_RECENT("Start Date Most Recent");

    companion object
}
