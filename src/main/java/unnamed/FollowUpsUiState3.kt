/*
 * Holds the follow-up list shown on screen, empty by default.
 */
package unnamed

data class FollowUpsUiState(
    val followUps: ArrayList<FollowUpModel> = ArrayList()
)
