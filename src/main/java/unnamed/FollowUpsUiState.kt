/*
 * UI state for the follow-ups screen, holding a list that is null until one is supplied.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel

data class FollowUpsUiState(val followUps: List<FollowUpModel>? = null)
