package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The curriculum's details state in the card pager (in graph_smartcard_navigation): the unified curriculum detail
 * stops its refresh when it changes. Written from its caller.
 */
class CurriculumDetailsStateViewModel @Inject constructor() : ViewModel() {
    private val mutableDetailsState = MutableStateFlow<Resource<Unit>?>(null)
    val detailsState = mutableDetailsState.asStateFlow()
}
