package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.Topic

/**
 * A check-in's follow-ups and the topics they belong to.
 */
data class FollowUpsWithTopicsUiState(val followUps: List<FollowUpModel>, val topics: List<Topic>)
