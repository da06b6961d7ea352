/*
 * Seven status filters whose name values are the lowercase identifiers as written, such as
 * mark_as_completed.
 */
package unnamed

enum class EnrollmentStatusFilter {
    approved,
    pending,
    rejected,
    unregistered,
    mark_as_completed,
    completed,
    all
}
