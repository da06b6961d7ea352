/*
 * Exposes upcoming meetings to the UI as a StateFlow of UpcomingMeetingsState. The repository flow
 * is requested from the current time and passed through MeetingsFlow, which maps each list to
 * Success and each null to Error. The result is shared in viewModelScope with Loading as its
 * initial value. WhileSubscribed with default arguments collects upstream only while subscribers
 * exist and stops as soon as the last one leaves.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel

class UpcomingMeetingsViewModel @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    val user: User,
    private val repository: CheckInsRepository,
    val glide: ImageRequestFactory
) : ViewModel() {

    /**
     * Lazy evaluation reads network availability once, on first access, and that value is kept for
     * the view model's lifetime.
     */
    private val isNetworkAvailable by lazy { networkUtilWrapper.isNetworkAvailable() }
    private val userId: Long by lazy { user.id }

    /**
     * The timestamp is taken once at construction, so the query's reference time does not advance
     * while the view model lives.
     */
    val upcomingMeetings: StateFlow<UpcomingMeetingsState> = repository.getUpcomingMeetings(System.currentTimeMillis())
        .let { MeetingsFlow(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = UpcomingMeetingsState.Loading
        )

    // Maps a null list to the error state and any list to the success state
    class MeetingsFlow(
        private val flow: Flow<List<ConversationModel>?>
    ) : Flow<UpcomingMeetingsState> {

        // Each upstream value is mapped and emitted in order, and an empty list still yields
        // Success.
        override suspend fun collect(collector: FlowCollector<UpcomingMeetingsState>) {
            flow.collect(object : FlowCollector<List<ConversationModel>?> {
                override suspend fun emit(value: List<ConversationModel>?) {
                    // toMutableList copies the list, so the state does not share the emitted
                    // instance.
                    val state = value?.let { UpcomingMeetingsState.Success(it.toMutableList()) }
                        ?: UpcomingMeetingsState.Error
                    collector.emit(state)
                }
            })
        }
    }
}
