package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.repositories.ObservationChecklistRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel

@HiltViewModel
class ObservationChecklistViewModel2 @Inject constructor(
    val user : User,
    observationChecklistRepository: ObservationChecklistRepository
) : ViewModel() {

    private val placeholderMap: HashMap<String, String> = hashMapOf()
    private val repository = observationChecklistRepository

    val selectedCompetencyId: MutableStateFlow<Int?> = MutableStateFlow(null)

    private val itemCountState = MutableStateFlow(0)
    val itemCount = itemCountState

    private val totalItemsState = MutableStateFlow(0)
    val totalItems = totalItemsState

    /**
     * Starts at 0, so both repository flows observe id 0 until selectCompetency runs.
     */
    private val competencyIdState: MutableStateFlow<Long> = MutableStateFlow(0)
    val competencyId = competencyIdState

    /**
     * flatMapLatest drops the previous id's subscription whenever the id changes.
     */
    val competencyItems = competencyIdState.flatMapLatest { id ->
        repository.observeCompetencyItemList(id)
    }

    val competency2 = competencyIdState.flatMapLatest { id ->
        repository.observeCompetencyById(id)
    }
    var competency: Competency? = null

    val uiState = combine(
        itemCount, totalItems, competencyItems, selectedCompetencyId
    ) { itemCount, totalItems, competencyItems, selectedCompetencyId ->
        PageSelection(
            currentPage = if (itemCount > -1 && itemCount < totalItems) itemCount  else 0,
            selected = selectedCompetencyId,
            items = competencyItems
        )
    }.stateIn(YA3.b(this), DefaultSharingStarted, PageSelection())

    fun selectCompetency(id: Long){
        // Set first so the observed flows switch before the totals update.
        competencyId.value = id
        competency = repository.getCompetency(id)
        // An unknown competency gives 0 total items, which forces currentPage to 0.
        totalItems.value = competency?.totalCompetencyItems ?: 0
        // Logs -1 when there is no title.
        hk3.a.a("Current Observation title is ${competency?.observation?.target?.title ?: -1}")

    }

}
