package unnamed

import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CheckInsViewModel6 @Inject constructor(

	private val networkUtilWrapper: NetworkUtilWrapper,
	private val user: User,
	private val repository: CheckInsRepository,
	private val glide: ImageRequestFactory,
	private val storage: SecureStorage2,
	appAnalytics: AppAnalytics

) : CloseableViewModel()
{

	/**
	 * A missing principalId falls back to user id 0. A non-numeric principalId throws
	 * NumberFormatException when this is first read.
	 */
	private val userId by lazy {
		(user.principalId ?: "0").toLong()
	}
	val isLoading = MutableLiveData<Boolean>()
	private val refreshTrigger = MutableStateFlow(false)
	val refreshTriggerState: Flow<Boolean> = refreshTrigger
	private val hasNoConversations = MutableStateFlow(false)
	val hasNoConversationsState: Flow<Boolean> = hasNoConversations

	/**
	 * Emits only after both flows have emitted. It also updates hasNoConversations, but only while
	 * someone collects this state.
	 */
	val conversationsState: StateFlow<FirstTimeUserExperienceUiState> = combine(
		repository.getConversations(),
		refreshTriggerState,
		{ conversation, isRefreshing ->
			hasNoConversations.value = conversation.isNullOrEmpty()
			FirstTimeUserExperienceUiState(conversation.isNullOrEmpty(), isRefreshing)
		}
	).stateIn(viewModelScope, WhileSubscribed, FirstTimeUserExperienceUiState(false, isRefreshing = true))

	val recentCheckInsState: StateFlow<RecentCheckInsUiState> = repository.getRecentCheckInsUser().map {
		// A null list from the repository becomes an empty list.
		RecentCheckInsUiState(it ?: ArrayList())
	}.stateIn(viewModelScope, WhileSubscribed, RecentCheckInsUiState())

	val followUpsState: StateFlow<FollowUpsUiState3> = repository.getAllActiveFollowUps()
		.map { FollowUpsUiState3(incompleteFollowUps = it?.filter { followUp -> followUp.completed == false } ?: ArrayList()) }
		.stateIn(viewModelScope, WhileSubscribed, FollowUpsUiState3())

	val upcomingMeetingsState: StateFlow<UpcomingMeetingsUiState> = repository.getUpcomingMeetings(userId.toLong()).map {
		UpcomingMeetingsUiState(upcomingMeetings = it ?: ArrayList())
	}.stateIn(viewModelScope, WhileSubscribed, UpcomingMeetingsUiState())

	val sharedConversations = repository.observeAllSharedWithMeConversation()

	private val checkInsCount by lazy { repository.getCheckInCount() }

	private val followUpCount by lazy { repository.getOpenFollowUpCount(userId) }

	private val conversations by lazy { repository.getAllConversations() }

	private val recentCheckInsUser by lazy {
		repository.getRecentCheckInsUser()
	}

	init
	{
		isLoading.value = false
		// The refresh runs only if the device is online when the view model is created. Otherwise
		// only stored data is shown.
		if (networkUtilWrapper.isConnected())
		{
			viewModelScope.launch {
				refreshAllJob()
			}
		}
		appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.VIEW_CHECKIN)
	}
}
