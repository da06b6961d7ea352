/*
 * Holds training details screen state in a Hilt-injected view model: label and details text,
 * loading and error flags, and a one-shot boolean event stream.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class TrainingDetailsViewModel2 @Inject constructor(
    private val user: User,
    private val appAnalytics: AppAnalytics,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val trainingRepository: ITrainingRepository,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val commandFactory: TrainingCommandFactory

) : CloseableViewModel() {

    private var origin: String = "Unknown"
    var label: String = ""
    var details: String = ""
    var showLoading: Boolean = true
    var showError: Boolean = true
    /**
     * The default channel is a rendezvous channel, so send suspends until a collector receives,
     * and each value reaches just one collector of eventFlow.
     */
    private val events = Channel<Boolean>()
    val eventFlow: Flow<Boolean> = events.receiveAsFlow()
}
