/*
 * Two-value sort direction, ascending or descending, visible only within the module.
 */
package unnamed

internal enum class SortOrder2 {
    ASC, DESC
}
