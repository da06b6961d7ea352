package unnamed

import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.stateIn

/**
 * View model class that extends CloseableViewModel.
 * It loads recent CheckIns from the repository.
 *
 * @property recentCheckIns: StateFlow<RecentCheckInsLoadState> - A StateFlow holding the state of recent check-ins.
 */
class RecentCheckInsListViewModel @Inject constructor(repository: CheckInsRepository) :
    ViewModel() {
    /**
     * The stored check-ins texts, read from the repository once.
     */
    val lazyRepository: Lazy<CheckInsLocalization?> = lazy {
        // Built on the first read of lazyRepository.value and reused afterwards; Kotlin's default
        // lazy mode is synchronized, so concurrent first reads still create one wrapper.
        repository.getLocalCheckInsLocalization()
    }

    /**
     * A StateFlow that maps the recent check-ins from the CheckInsRepository
     * to a RecentCheckInsLoadState data state using [RecentCheckInsFlow].
     * The state is shared using the SubscribeOnceMode sharing policy.
     */
    val recentCheckIns: StateFlow<RecentCheckInsLoadState> =
        RecentCheckInsFlow(repository.getRecentCheckInsUser())
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily, RecentCheckInsLoadState.Loading)
}
