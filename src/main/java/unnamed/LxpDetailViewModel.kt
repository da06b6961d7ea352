/*
 * Gathers injected repositories and services for a detail screen. It exposes check-ins UI state as
 * a StateFlow, a loading event stream and two lazily built values, and it clears smart-card data
 * on request. The check-ins state merges configuration and localization flows into one UI state
 * object, starting from a state where both are null. The cache-clearing call runs its cleanup
 * steps in sequence inside a coroutine.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.CurriculumCompletionProgressRepository
import com.zalnovik.learning.repositories.ICarouselOrderRepository
import com.zalnovik.learning.repositories.ICheckInsRepository
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.repositories.IFeaturesRepository
import com.zalnovik.learning.repositories.IILTRepository
import com.zalnovik.learning.repositories.IMarketingBannerRepository
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.IUserMetricsRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.repositories.MyObservationRepository
import com.zalnovik.learning.repositories.ObservationAttachmentRepository
import com.zalnovik.learning.repositories.ObservationChecklistRepository
import com.zalnovik.learning.repositories.ObservationNoteRepository
import com.zalnovik.learning.repositories.RecentlyOpenedRepository
import com.zalnovik.learning.repositories.RecentlySearchedRepository
import com.zalnovik.learning.repositories.SkillsRepository
import com.zalnovik.learning.repositories.lxp.IGalaxyConfigurationsRepository
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository
import com.zalnovik.learning.repositories.lxp.ProjectRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * Every dependency is constructor-injected and kept as a public val, so other code reaches these
 * repositories through this model.
 */
class LxpDetailViewModel @Inject constructor(
    val user: User,
    val remoteConfig: FeatureFlagProvider,
    val loginBackupSessionUtil: AuthSessionManager,
    val userRepository: IUserRepository,
    val trainingIdListRepository: ITrainingIdListRepository,
    val appAnalytics: AppAnalytics,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    val loginUtil: GalaxyLoginService,
    val offlineInformationRepository: ITrainingOfflineInformationRepository,
    val trainingRepository: ITrainingRepository,
    val trainingDetailRepository: ITrainingDetailRepository,
    val trainingActionsRepository: ITrainingActionsRepository,
    val curriculumRepository: ICurriculumRepository,
    val userMetricsRepository: IUserMetricsRepository,
    val carouselOrderRepository: ICarouselOrderRepository,
    val marketingBannerRepository: IMarketingBannerRepository,
    val curriculumCompletionProgressRepository: CurriculumCompletionProgressRepository,
    val recentlyOpenedRepository: RecentlyOpenedRepository,
    val recentlySearchedRepository: RecentlySearchedRepository,
    val observationChecklistRepository: ObservationChecklistRepository,
    val attachmentRepository: ObservationAttachmentRepository,
    val myObservationRepository: MyObservationRepository,
    val noteRepository: ObservationNoteRepository,
    val iltRepository: IILTRepository,
    val playlistDetailsRepository: IPlaylistDetailsRepository,
    val systemMessageUtilWrapper: DialogLauncher,
    val coil: AuthCookieRequestBuilder,
    val azureNotificationsUtil: PushTokenProvider,
    val checkInsRepository: ICheckInsRepository,
    val storage: SecureStoragePreferences,
    val featuresRepository: IFeaturesRepository,
    val skillsRepository: SkillsRepository,
    val galaxyConfigurationsRepository: IGalaxyConfigurationsRepository,
    val projectRepository: ProjectRepository,
    val myLearningsRepository: MyLearningsRepository,
) : DatasourceViewModel() {

    // Built on first access by DetailsLazyInitializer with id 2; the default lazy mode is
    // synchronized, so the value is computed only once.
    private val lazyDetails = lazy(DetailsLazyInitializer(this, 2))

    // combine emits only after both flows have produced a value, and then again on every change of
    // either; until then, collectors see the initial state with null config and localization, and
    // collection ends when viewModelScope is cancelled.
    val checkInsState: StateFlow<CheckInsConversationsUiState> = combine(
        checkInsRepository.checkInsConfiguration,
        checkInsRepository.checkInsLocalization
    ) { config, localization ->
        CheckInsConversationsUiState(config, localization)
    }.stateIn(viewModelScope, SharingDefaults.started, CheckInsConversationsUiState(null, null))

    val loadingLiveEvent = LiveEvent<Boolean>()

    // Computed on first access by StateLazyInitializer with id 4, with the same one-time
    // synchronized initialization as lazyDetails.
    private val derivedState = lazy(StateLazyInitializer(this, 4))

    // Each step suspends in order: it removes the card's stored data, then empties the shared
    // view-model cache, then deletes local project files; if a step throws, the later steps are
    // skipped.
    suspend fun clearSmartCardCache(
        smartCardId: String,
    ) {
        myLearningsRepository.removeAllSmartCardsRelatedData(smartCardId)
        // Empties the whole shared cache, not just the entries tied to smartCardId.
        ViewModelCache.viewModels.clear()
        // deleteLocalFiles takes no id, so its effect is not limited to this card.
        projectRepository.deleteLocalFiles()
    }

}
