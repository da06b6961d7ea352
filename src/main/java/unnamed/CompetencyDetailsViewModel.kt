package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel

/**
 * A competency's details and its items' pages: the competency chosen and its items from ObjectBox, the pager's
 * current page ([currentPosition], which PageChangeListener mirrors from the pager).
 */
class CompetencyDetailsViewModel @Inject constructor(
    val user : User,
    observationChecklistRepository: IObservationChecklistRepository
) : ViewModel() {

    private val placeholderMap: HashMap<String, String> = hashMapOf()
    private val repository = observationChecklistRepository

    val selectedCompetencyId: MutableStateFlow<Int?> = MutableStateFlow(null)


    private val itemCountState = MutableStateFlow(0)
    val itemCount = itemCountState

    /** The pager's page: PageChangeListener sets it under this name, the page state reads it as itemCount. */
    val currentPosition = itemCountState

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

    val competencyFlow = competencyIdState.flatMapLatest { id ->
        repository.observeCompetencyById(id)
    }
    var competency: Competency? = null

    val uiState = combine(
        itemCount, totalItems, competencyItems, selectedCompetencyId
    ) { itemCount, totalItems, competencyItems, selectedCompetencyId ->
        CompetencyPageSelection(
            currentPage = if (itemCount > -1 && itemCount < totalItems) itemCount  else 0,
            selected = selectedCompetencyId,
            items = competencyItems
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CompetencyPageSelection())

    fun selectCompetency(id: Long){
        // Set first so the observed flows switch before the totals update.
        competencyId.value = id
        selectedCompetencyId.value = id.toInt()
        competency = repository.getCompetency(id)
        // An unknown competency gives 0 total items, which forces currentPage to 0.
        totalItems.value = competency?.totalCompetencyItems ?: 0
        // Logs -1 when there is no title.
        Timber.v("Current Observation title is ${competency?.observation?.target?.title ?: -1}")

    }

}

/** The competency details' page state: the page shown, the competency selected and its items. */
data class CompetencyPageSelection(
    val currentPage: Int = 0,
    val selected: Int? = null,
    val items: List<com.zalnovik.learning.models.observationChecklist.CompetencyItem> = emptyList()
)
