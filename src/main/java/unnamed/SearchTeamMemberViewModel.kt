package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

/** The manage-by sheet's search (ManageByBottomSheetDialogFragment): team members by name, one selected. */
class SearchTeamMemberViewModel @Inject constructor(
    private val goalRepository: IGoalRepository,
    val user: User,
    val glide: ImageRequestFactory,
    val colorUtils: ColorUtils
) :
    ViewModel() {

    /**
     * Stays -1 until an index is assigned.
     */
    var selectedIndex = -1
    @JvmField
    val selectedMember: MutableStateFlow<Pair<Int,SearchTeamMemberResponse.SearchTeamMember?>?> = MutableStateFlow(null)

    /**
     * Starts empty, so the first collection searches with "" once the delay passes.
     */
    private val _searchQuery = MutableStateFlow<String>("")

    // Waits 500 ms before searching, so only the latest query reaches the repository
    val searchResults = _searchQuery.transformLatest { query ->
        viewModelScope.launch { delay(500) }.join()
        // Only reached if no newer query arrives during the delay; transformLatest cancels this
        // block and any earlier repository flow when a new query comes in.
        emitAll(goalRepository.searchMember(query))
    }.cachedIn(viewModelScope)

    /** The text typed in the sheet's search field. */
    fun search(query: String) {
        _searchQuery.value = query
    }

}
