/*
 * Six task orders: by name, due date or status, each ascending or descending.
 */
package unnamed

enum class TaskSortOrder {
    NAME_ASC, NAME_DESC, DUE_DATE_ASC, DUE_DATE_DESC, STATUS_ASC, STATUS_DESC
}
