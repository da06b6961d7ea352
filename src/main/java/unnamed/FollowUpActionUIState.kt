/*
 * Holds loading, success and error flags plus a message, all defaulted.
 */
package unnamed

data class FollowUpActionUIState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val message: String = ""
)
