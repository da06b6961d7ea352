package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class CheckInsViewModel @Inject constructor(
    val repository: CheckInsRepository,
    val systemMessageUtil: DialogLauncher,
    val user: User,
    val glide: ImageRequestFactory,
    val coil: AuthCookieRequestBuilder
) : CloseableViewModel() {

    /**
     * Localization is created on first access.
     */
    val localizationLazy = lazy(LazyInitializer(this, 2))

    val localization: CheckInsLocalization
        get() = localizationLazy.value as CheckInsLocalization

    val selectedState = MutableStateFlow<CheckInsUiState>(value = CheckInsUiState.LoadingState)
    /**
     * This exposes the mutable flow itself, not a read-only view.
     */
    val selectedStateFlow = selectedState

    val archiveState = MutableStateFlow<CheckInsState>(value = CheckInsState.Loading)
    val archiveStateFlow = archiveState

    /**
     * This reads localization during construction, so localizationLazy must be declared before it.
     */
    val localizationState = MutableStateFlow(
        value = SharedCheckInsUIState(
            localization = localization
        )
    )

    val localizationStateFlow = localizationState

    val loadingState = MutableStateFlow(value = false)
    suspend fun archiveCheckIns(BID: String) {
        val activeState = archiveState.value
        // The state is read once before collecting. collectLatest cancels work on an older
        // emission when a newer one arrives.
        repository.archiveActiveCheckIns(BID, false).collectLatest(ArchiveCheckInsAction(this, activeState, null))
    }

    suspend fun archiveAllCheckIns(BID: String) {
        val activeState = selectedState.value
        // Unlike archiveCheckIns, this passes selectedState and true.
        repository.archiveActiveCheckIns(BID, true).collectLatest(ArchiveAllCheckInsAction(this, activeState, null))
    }


}
