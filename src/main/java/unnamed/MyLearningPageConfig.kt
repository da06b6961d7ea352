/*
 * Holds page size, limit, sort, search, date and assignment filters for a learning list query.
 * pageSize defaults to 20 and maxLimit to 0, and equal values compare equal.
 */
package unnamed

data class MyLearningPageConfig(
    val pageSize: Int = 20,
    val maxLimit: Int = 0,
    val assignmentCategory: String,
    val sortValue: String,
    val orderValue: String,
    val query: String,
    val startedFromDate: String,
    val startedToDate: String,
    val assignedFromDate: String,
    val assignedToDate: String,
    val dueFromDate: String,
    val dueToDate: String,
    val assignmentPriority: List<String>?,
    val assignorIds: List<String>?
)
