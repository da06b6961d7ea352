/*
 * Three learning-assignment filters, each paired with a display label.
 */
package unnamed

enum class AssignmentFilter(val label: String) {
    ALL_LEARNING("AllLearning"),
    ASSIGNED("Assigned"),
    SELF_REQUESTED("Self Requested");

    companion object
}
