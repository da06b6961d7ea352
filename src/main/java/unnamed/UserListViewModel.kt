package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.repositories.IChannelRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The user lists' view model (LxpUserListFragment; in no file, written from its callers): the users of one list
 * (a channel's followers, curators, contributors or trusted collaborators, a card's likers) paged from the channel
 * repository. The fragment sets the entity and the list type, then the page config, which starts the paging.
 */
class UserListViewModel(private val channelRepository: IChannelRepository) : ViewModel() {
    private var entityId: String = ""
    private var listType: LXPUserListType = LXPUserListType.NONE

    /** The page size; null until the fragment sets it, so nothing loads before the entity is known. */
    val dataPageConfig = MutableStateFlow<PageConfig?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val users: Flow<PagingData<UserItemUiModel>> = dataPageConfig
        .filterNotNull()
        .flatMapLatest { config -> channelRepository.getLxpUserList(entityId, listType, config) }
        .cachedIn(viewModelScope)

    fun setEntityId(entityId: String, listType: LXPUserListType) {
        this.entityId = entityId
        this.listType = listType
    }
}
