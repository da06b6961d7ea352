package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CheckInsDashboardViewModel @Inject constructor(

	private val networkUtilWrapper: NetworkUtilWrapper,
	val user: User,
	internal val repository: CheckInsRepository,
	private val glide: ImageRequestFactory,
	internal val storage: SecureStoragePreferences,
	appAnalytics: AppAnalytics

) : ViewModel()
{

	/**
	 * A missing principalId falls back to user id 0. A non-numeric principalId throws
	 * NumberFormatException when this is first read.
	 */
	private val userId by lazy {
		user.id
	}
	val isLoading = MutableLiveData<Boolean>()
	internal val refreshTrigger = MutableStateFlow(false)
	val refreshTriggerState: Flow<Boolean> = refreshTrigger

	/**
	 * True while refreshAll runs; the dashboard's section collectors leave the views alone meanwhile.
	 */
	val isRefreshing: StateFlow<Boolean> = refreshTrigger

	/**
	 * The time the dashboard counts follow-ups and upcoming meetings from.
	 */
	val currentTime: StateFlow<Long> = MutableStateFlow(System.currentTimeMillis())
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
	).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FirstTimeUserExperienceUiState(false, isRefreshing = true))

	val recentCheckInsState: StateFlow<RecentCheckInsUiState> = repository.getRecentCheckInsUser().map {
		// A null list from the repository becomes an empty list.
		RecentCheckInsUiState(it?.toMutableList() ?: ArrayList())
	}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RecentCheckInsUiState())

	val followUpsState: StateFlow<FollowUpsUiState> = repository.getAllActiveFollowUps()
		.map { FollowUpsUiState(followUps = it?.filter { followUp -> followUp.completed == false } ?: ArrayList()) }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FollowUpsUiState())

	val upcomingMeetingsState: StateFlow<UpcomingMeetingsUiState> = repository.getUpcomingMeetings(currentTime.value).map {
		UpcomingMeetingsUiState(upcomingMeetings = it ?: ArrayList())
	}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UpcomingMeetingsUiState())

	/**
	 * The check-ins texts and the landing page (first-time experience) content, as stored (read at once, so
	 * the dashboard has them when its view is created); null until they have been fetched.
	 */
	val localization: StateFlow<CheckInsLocalization?> =
		repository.getCheckInsLocalization().stateIn(viewModelScope, SharingStarted.Eagerly, repository.getLocalCheckInsLocalization())

	val landingPageConfiguration: StateFlow<CheckInsLandingPageConfiguration?> =
		repository.getCheckInsLandingPageConfiguration().stateIn(viewModelScope, SharingStarted.Eagerly, repository.getCheckInsLandingPageConfigurationNoFlow())

	val sharedConversations = repository.observeAllSharedWithMeConversation()

	/**
	 * The storage key that records that this user's check-ins have been loaded once.
	 */
	internal val checkInsCountLazy = lazy { "${user.uniqueKey}_CHECK_INS_VISITED" }

	/**
	 * True until the user's check-ins have been loaded once (the first-time experience).
	 */
	val isFirstTimeUser: StateFlow<Boolean> = MutableStateFlow(!storage.getBoolean(checkInsCountLazy.value))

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
				refreshAll(this@CheckInsDashboardViewModel)
			}
		}
		appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.VIEW_CHECKIN)
	}
}
