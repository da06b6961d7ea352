package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@OptIn(ExperimentalCoroutinesApi::class)
class CheckInsViewModel9 @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val user: User,
    private val repository: CheckInsRepository,
    private val glide: ImageRequestFactory,
    private val coroutineUtils: CoroutineScopeFactory,
) : CloseableViewModel() {

    private val lazyDefaultState = lazy(DefaultStateInitializer())
    private val lazyLocalization: Lazy<CheckInsLocalization> =
        lazy(LocalizationInitializer(this))

    val localization get() = lazyLocalization.value

    /**
     * This stays null until a conversation ID is set. Both conversationFlow and the loader in init
     * wait for a non-null value.
     */
    private val conversationIdFlow = MutableStateFlow<String?>(value = null)

    private val filterFlow = MutableStateFlow<String?>(value = null)

    private val filterStateFlow = MutableStateFlow<FollowUpsUiState2?>(value = null)

    /**
     * transformLatest stops collecting the previous conversation's flow as soon as a new ID
     * arrives. No request is made while the ID is null.
     */
    val conversationFlow: Flow<ConversationModel> =
        conversationIdFlow.filterNotNull().transformLatest { conversationId ->
            emitAll(repository.getConversation(conversationId))
        }

    val uiStateFlow = MutableStateFlow(FollowUpActionUIState(0))

    init {
        viewModelScope().launch {
            // collectLatest cancels only this block when the ID changes. Each loader is launched
            // in viewModelScope, so loaders started for earlier IDs keep running.
            conversationIdFlow.collectLatest { filterValue ->
                if (filterValue != null) {
                    viewModelScope().launch {
                        FollowUpsLoaderJob(
                            viewModel = this@CheckInsViewModel9,
                            filter = filterValue,
                        )
                    }
                }
            }
        }
    }


}
