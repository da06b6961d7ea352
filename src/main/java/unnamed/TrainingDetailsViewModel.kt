/*
 * View model for training details. It holds the injected repositories, analytics and the current
 * training identifiers, exposes one-shot Boolean events through a channel, and logs training
 * analytics events.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class TrainingDetailsViewModel @Inject constructor(
    val user: User,
    val appAnalytics: AppAnalytics,
    val networkUtilWrapper: NetworkUtilWrapper,
    val trainingRepository: ITrainingRepository,
    val trainingActionsRepository: ITrainingActionsRepository,
    val commandFactory: TrainingCommandFactory
) : ViewModel() {
    /**
     * Channel() is a rendezvous channel, so each send suspends until a collector receives the
     * value.
     */
    val eventChannel: Channel<Boolean> = Channel()
    /**
     * receiveAsFlow delivers each event to only one collector, and values are not replayed to
     * later collectors.
     */
    val eventFlow: Flow<Boolean> = eventChannel.receiveAsFlow()

    var latestCurriculumEvent: CurriculumEventMetaData? = null
    var hasPendingRequest = false
    /**
     * Identifier fields start empty, and trainingType starts as "Unknown" until callers assign
     * real values.
     */
    var trainingId = ""
    var trainingLoId = ""
    var trainingType = "Unknown"
    /**
     * Both flags start true, so the first load is treated as both a refresh and a details fetch.
     */
    var isRefreshing = true
    var isFetchDetails = true

    fun trackTrainingEvent(
        eventType: AppAnalytics.AmplitudeEventType,
        trainingType: String,
        trainingLoId: String,
        trainingId: String?,
        isRemoveAction: Boolean
    ) {
        // A new tracker is built for each call so properties never carry over between events.
        val eventTracker = AmplitudeEventTracker()
        eventTracker.putTrainingProperties(
            trainingType, trainingLoId, trainingId,
            isRemoveAction
        )
        appAnalytics.logAmplitudeEventWithProperties(
            eventType,
            eventTracker
        )
    }
}
