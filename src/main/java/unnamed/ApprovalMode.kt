/*
 * Approval modes, each carrying the string value that represents it.
 */
package unnamed

enum class ApprovalMode(val value: String) {
    TRIGGERED_BY_APPROVAL("Approval"),
    GENERIC("Generic"),
    NONE("None")
}
