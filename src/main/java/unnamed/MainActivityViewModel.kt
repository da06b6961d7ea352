package unnamed

import timber.log.Timber

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.repositories.ApprovalRepository
import com.zalnovik.learning.repositories.ICheckInsRepository
import com.zalnovik.learning.repositories.IGoalRepository
import com.zalnovik.learning.repositories.INotificationCenterRepository
import com.zalnovik.learning.repositories.ISkillsRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.IUserMetricsRepository
import com.zalnovik.learning.repositories.IUserPreferencesRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.repositories.ObservationNoteRepository
import com.zalnovik.learning.services.LoginBridgeService
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AmplitudeEventTracker.AmplitudeProperty.DEEPLINK_URL
import unnamed.AmplitudeEventTracker.AmplitudeProperty.IS_EXPIRED
import unnamed.AmplitudeEventTracker.AmplitudeProperty.IS_SSO
import unnamed.AmplitudeEventTracker.AmplitudeProperty.IS_SUPPORTED
import unnamed.AmplitudeEventTracker.AmplitudeProperty.MODULE
import unnamed.AmplitudeEventTracker.AmplitudeProperty.SUBTYPE
import unnamed.DeeplinkType.Launch
import unnamed.DeeplinkType.NotFound
import unnamed.DeeplinkType.Unavailable
import unnamed.DeeplinkType.Url

class MainActivityViewModel @Inject constructor(
        val user: User,
        val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
        val trainingActionsRepository: ITrainingActionsRepository,
        val trainingRepository: ITrainingRepository,
        val trainingMetaRepository: ITrainingMetaRepository,
        val trainingDetailRepository: ITrainingDetailRepository,
        val noteRepository: ObservationNoteRepository,
        val userMetricsRepository: IUserMetricsRepository,
        val appAnalytics: AppAnalytics,
        val systemMessageUtil: DialogLauncher,
        val loginBridgeService: LoginBridgeService,
        val approvalRepository: ApprovalRepository,
        val storage: SecureStoragePreferences,
        val remoteConfig: FeatureFlagProvider,
        val networkUtilWrapper: NetworkUtilWrapper,
        val commandFactory: TrainingCommandFactory,
        val userPreferencesRepository: IUserPreferencesRepository,
        val loginUtil: LoginUtil,
        val notificationCenterRepository: INotificationCenterRepository,
        val userRepository: IUserRepository,
        val urlUtils: ExternalLinkOpener,
        val coroutineUtils: CoroutineScopeFactory,
        val skillsRepository: ISkillsRepository,
        val goalRepository: IGoalRepository,
        val checkInsRepository: ICheckInsRepository,
        /** Loads the LMS home's banner images (MarketingBannerObserver hands it to the banner view). */
        val marketingBannerHandler: ImageRequestFactory,
        /** The user's training lists (the LMS home's carousels read theirs through CarouselOrderObserver). */
        val trainingIdListRepository: com.zalnovik.learning.repositories.ITrainingIdListRepository,
) : ViewModel() {
    var goalPreferenceResponse: GoalPreferenceResponse? = null

    init {
        // Initialisers and init blocks run in textual order. This block runs before any LiveData
        // field below exists, so it may only use constructor parameters.
        approvalRepository.getUnseenItems(user)
    }

    val isLoadingTraining: MutableLiveData<Boolean> = MutableLiveData()
    val isLaunching: MutableLiveData<Boolean> = MutableLiveData()
    val isSubmitting: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToDiscover: MutableLiveData<Boolean> = MutableLiveData()
    val showLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Emits true once the start-up migrations have run; MainActivity then leaves its loading state.
     */
    val initialized: LiveData<Boolean> = liveData {
        ViewModelStartupJob(this@MainActivityViewModel).start()
        emit(true)
    }
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    val navigationState = MutableLiveData<DeeplinkNavigationModel>()
    val refreshTrigger = MutableLiveData(Unit)
    /**
     * The flag passed to fetch is true only when the trigger is set to null. The initial Unit
     * value and later Unit posts pass false.
     */
    val trainingDetail: LiveData<Resource<TrainingDetail>> = refreshTrigger.switchMap {
        trainingDetailRepository.fetch(trainingDetailRepository.keyFromObject(user.portal.baseUrl.toString()), it == null)
    }
    val galaxyConfiguration: GalaxyConfiguration? = GalaxyConfigHelper.config
    val errorEvent: MutableLiveData<ApprovalMode> = MutableLiveData()
    val unreadTrigger = MutableLiveData<Boolean>()
    val notificationUpdateType = MutableLiveData<NotificationRefreshState>()
    val unreadNotificationCount = MutableLiveData<UnreadNotificationCount>()
    /**
     * The last unread count the LMS home observed (UnreadCountObserver); its menu badge shows it.
     */
    var unreadCount: UnreadNotificationCount? = null
    /**
     * The LMS home's carousels: the training list of each type asked for once (CarouselOrderObserver), the scroll
     * state of each carousel row by position, and the carousel types switched off (false) on the home.
     */
    val trainingIdListCache: MutableMap<RecommendationType, LiveData<Resource<List<com.zalnovik.learning.models.TrainingIdList?>?>>> = HashMap()
    val layoutStates: MutableMap<Int, android.os.Parcelable?> = HashMap()
    val channelTypeMap: MutableMap<RecommendationType, Boolean> = HashMap()
    /** The app's language, in which a carousel without a title of its own names its type. */
    val languageUtil: ContextWrapperHook = LocaleContextWrapper().apply { locale = java.util.Locale.getDefault() }
    /**
     * The user's custom links; the LMS home's links item shows while there are any (LinksObserver).
     */
    val customLinks: LiveData<List<com.zalnovik.learning.models.CustomLink>?> = MutableLiveData(user.customLinks)
    val unreadNotificationCountLiveData: MediatorLiveData<Resource<UnreadNotificationCount>> =
            MediatorLiveData<Resource<UnreadNotificationCount>>()


    /**
     * This block must stay below unreadNotificationCountLiveData, because addSource on a
     * not-yet-initialised mediator would fail.
     */
    init {
        // switchMap restarts the fetch on every new unreadTrigger value and drops the previous
        // source. The Boolean itself is ignored.
        val unreadCountSource = unreadTrigger.switchMap {
            liveData(Dispatchers.IO) {
                emit(
                        notificationCenterRepository.getUnreadNotificationCount(user.id.toString())
                )
            }
        }

        // These four launches run independently, and no order between them is guaranteed.
        viewModelScope.launch {
            goalRepository.getGoalPreferencesDetail()
                    .data
                    .let {
                        goalPreferenceResponse = it
                        // Metrics are fetched only when the preference is explicitly enabled. A
                        // null response skips the fetch and leaves goalPreferenceResponse null.
                        if (it?.isEnabled() == true) {
                            userMetricsRepository.fetch(user.id.toString())
                        }
                    }
        }

        viewModelScope.launch {
            CheckInsSyncJob(this@MainActivityViewModel).invoke(this)
        }
        viewModelScope.launch {
            fetchSkillsPermissions()
        }
        // The corp's credit and price preferences that the details screens read; a corp without any (an empty list
        // throws) or a failed fetch leaves the stored ones.
        viewModelScope.launch {
            try {
                RemoteConfigFetchCoroutine(this@MainActivityViewModel).run()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        // Both sources write into the same mediator, so whichever emits last wins. A locally set
        // count can override a fetched one and the reverse.
        unreadNotificationCountLiveData.addSource(unreadCountSource) {
            unreadNotificationCountLiveData.value = Resource.success(it)
        }
        unreadNotificationCountLiveData.addSource(unreadNotificationCount, UiActionHandler(this, 1))
        // The count is fetched once the home's badge observes it; a push asking for a new count fetches it again.
        unreadTrigger.postValue(true)
    }

    /**
     * This is the offline path. A cached training goes on to the action check. Otherwise a
     * demo fetch that finds the training means Unavailable, and anything else means NotFound with
     * no training. It returns true only when a Launch navigation was posted.
     */
    private suspend fun handleTrainingLaunch(trainingId: String, refresh: Boolean, training: Training): Boolean {
        return if (checkTrainingExists(trainingId)) {
            getTrainingActions(trainingId, refresh, training)
        } else {
            if (checkTrainingAvailable(trainingId)) {
                navigationState.value = DeeplinkNavigationModel(trainingId, Unavailable, training)
            } else {
                navigationState.value = DeeplinkNavigationModel(trainingId, NotFound, null)
            }
            false
        }
    }

    private suspend fun checkTrainingAvailable(trainingId: String): Boolean {
        val result = viewModelScope.async {
            trainingRepository.demoTrainingFetch(makeTrainingKey(trainingId))
        }
        return result.await().data != null
    }


    fun makeTrainingKey(trainingId: String): String {
        return Training.makeKey(this.user.portalString, this.user.id, trainingId)
    }

    private suspend fun checkTrainingExists(trainingId: String): Boolean {
        val result = viewModelScope.async {
            trainingRepository.fetchTraining(makeTrainingKey(trainingId))
        }
        return result.await() != null
    }

    private suspend fun getTrainingActions(trainingId: String, refresh: Boolean, training: Training): Boolean {
        Timber.v("getTrainingActions called")
        // On refresh, training outside the user's transcript is reported Unavailable without
        // fetching actions.
        if (refresh && !training.isInUserTranscript) {
            navigationState.value = DeeplinkNavigationModel(trainingId, Unavailable, training)
            return false
        }
        val arrayList = fetchTrainingActions(training).await()
        // A null action list, for example no data in the first emission, is treated like a
        // training with no launch action.
        if (arrayList == null) {
            navigationState.value = DeeplinkNavigationModel(trainingId, Unavailable, training)
            return false
        }

        // Only an action named exactly "Launch" makes the training launchable.
        val launches = arrayList.filter { action ->
            action.actionName == "Launch"
        }
        if (launches.isNotEmpty()) {
            // The repository launch is not awaited, so navigation is posted before it finishes.
            viewModelScope.launch {
                trainingRepository.launch(trainingId)
            }
            return DeeplinkNavigationModel(trainingId, Launch, training).apply {
                trainingAction = launches.first()
            }.also { navigationState.value = it }.let {
                true
            }
        }

        navigationState.value = DeeplinkNavigationModel(trainingId, Unavailable, training)

        return false
    }


    /**
     * It completes with the data of the first emission. A CompletableDeferred ignores later
     * complete calls, and awaiting it suspends until something is emitted.
     */
    private fun fetchTrainingActions(training: Training): CompletableDeferred<List<TrainingAction>?> {
        val result = CompletableDeferred<List<TrainingAction>?>()
        val trainingActions = trainingActionsRepository.fetch(training)
        trainingActions.observeForever(WrappedObserver(null, trainingActions) {
            result.complete(it.data)
        })
        return result
    }

    private suspend fun awaitBooleanTask(loToken: String): Training? {
        var mobileTraining: Training? = null
        viewModelScope.launch {
            mobileTraining = trainingRepository.demoTrainingFetch(makeTrainingKey(loToken)).data
        }.join()
        return mobileTraining
    }



    /**
     * It returns isMobile as false when the training is null. For example, a null first emission
     * gives Pair(false, null).
     */
    private suspend fun fetchTrainingMobileInfo(loId: String): Pair<Boolean, Training?> {
        val onBooleanResult = CompletableDeferred<Training?>()
        val training = trainingRepository.fetch(makeTrainingKey(loId), false)
        training.observeForever(WrappedObserver(null, training) {
            onBooleanResult.complete(it.data as? Training)
        })

        val mobileTraining = onBooleanResult.await()


        // isMobile is true only when mobileTraining is non-null, which is why the later training!!
        // calls on the mobile path hold.
        return Pair(mobileTraining?.isMobileCombined == true, mobileTraining)
    }


    private suspend fun fetchTrainingSelfEnroll(loId: String): Boolean? {
        var isReadyForEnrollment: Boolean? = null
        viewModelScope.launch {
            isReadyForEnrollment = trainingRepository.demoTrainingFetch(makeTrainingKey(loId)).data?.isReadyForEnrollment
        }.join()
        return isReadyForEnrollment
    }


    fun launchLoDeepLink(loId: String, refreshRequired: Boolean, decodedUrl: Uri) {
        viewModelScope.launch(Dispatchers.Main) {
            isLaunching.value = true
            val (isMobile, training) = fetchTrainingMobileInfo(loId)

            // A playlist's link opens its details (NavigationEventObserver's Playlist).
            if (training?.type == com.zalnovik.learning.models.TrainingType.Playlist) {
                isLaunching.value = false
                navigationState.value = DeeplinkNavigationModel(loId, DeeplinkType.Playlist, training)
                return@launch
            }

            // The non-mobile path hands the caller the decoded link. Training may be null here.
            if (!isMobile) { // If LO is not Mobile then navigate with the deep link
                isLaunching.value = false
                navigationState.value = DeeplinkNavigationModel(loId, Url, training).apply { deeplinkUri = decodedUrl }
                return@launch
            }

            val isOnline = networkUtilWrapper.isNetworkAvailable()
            // When offline, the cached training must exist first. When online, actions are fetched
            // directly.
            val launched = if (!isOnline) {
                // Offline case
                handleTrainingLaunch(loId, refreshRequired, training!!)
            } else {
                getTrainingActions(loId, refreshRequired, training!!)
            }
            // On success isLaunching is left true. It is reset here only when nothing was
            // launched.
            if (!launched) {
                isLaunching.value = false
            }
        }
    }

    fun openDeepLink(uri: Uri, context: Context, isExternal: Boolean) {
        val urlUtils = urlUtils
        val loginService = loginBridgeService
        // Without a network connection the link is silently not opened.
        if (isNetworkAvailable(context)) {
            try {
                // A fresh scope is made per link and cancelled once its single job completes.
                val jobs = coroutineUtils.createDefaultScope()
                jobs.launch(Dispatchers.Main) {
                    if (isExternal) {
                        urlUtils.openLink(uri.toString(), context, loginService, false)
                    } else {
                        urlUtils.openLink(uri.toString(), context, loginService, true)
                    }
                }.invokeOnCompletion {
                    jobs.cancel()
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    fun isUriFromUserPortal(uri: Uri): Boolean {
        val userPortal: String = user.portal.baseUrl.host

        // Hosts are compared trimmed and case-insensitively, so "Portal.example.com " matches
        // "portal.example.com". A URI without a host never matches.
        return uri.host?.let { it.lowercase().trim() == userPortal.lowercase().trim() } ?: false

    }

    fun trackDeepLinkAccess(subType: String, isSupported: Boolean, isExpired: Any, isSso: Any, module: String, link: String) {
        appAnalytics.logAmplitudeEventWithProperties(
                AppAnalytics.AmplitudeEventType.DEEPLINKS_ACCESSED_FROM_LEARN_APP,
                AmplitudeEventTracker().apply {
                    putStringProperty(SUBTYPE, subType)
                    putBooleanProperty(IS_SUPPORTED, isSupported)
                    // A non-Boolean value is recorded as the string "NA", so IS_EXPIRED and IS_SSO
                    // can carry either type.
                    if (isExpired is Boolean) {
                        putBooleanProperty(IS_EXPIRED, isExpired)
                    } else {
                        putStringProperty(IS_EXPIRED, "NA")
                    }
                    if (isSso is Boolean) {
                        putBooleanProperty(IS_SSO, isSso)
                    } else {
                        putStringProperty(IS_SSO, "NA")
                    }
                    putStringProperty(MODULE, module)
                    putStringProperty(DEEPLINK_URL, link)
                }
        )
    }

    /**
     * Special case migration.
     *
     * Notes stored with a 0 noteIdLong are migrated to a non-nullable note id.
     */
    internal suspend fun migrateNoteIds() {
        // fetch any notes with a 0 noteIdLong
        val notes = noteRepository.getAllNotes().orEmpty().filter { it.noteIdLong == 0L }
        // With nothing to migrate, no update write is made.
        if (notes.isEmpty()) return
        // migrate from nullable to non-nullable
        val migratedNotes = notes.map { it.migrateNoteIdToLong() }
        noteRepository.updateAllNotes(migratedNotes)
    }

    /**
     * Special case migration.
     *
     * Notes without a userIdObservationIdNoteIdPortalCompoundKey get one built from
     * the user id, the observation id and the user's portal.
     */
    internal suspend fun updateNoteCompoundKeys() {
        val notes =
                noteRepository.getAllNotesWithoutUserIdObservationIdNoteIdPortalCompoundKey().orEmpty()
        if (notes.isEmpty()) return
        // migrate from nullable to non-nullable
        val migratedNotesCompoundKey = notes.map {
            // Key format is userId_observationId_portal. For example, user 12, observation 34 and
            // portal "demo" give "12_34_demo".
            it.copy(
                    userIdObservationIdPortalCompoundKey = "${user.id}_${it.observation.target.observationId}_${user.portalString}"
            )
        }
        noteRepository.updateAllNotes(migratedNotesCompoundKey)
    }
}
