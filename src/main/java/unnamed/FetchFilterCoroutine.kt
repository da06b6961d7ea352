/*
 * Fetches collaborator, curator and trusted-collaborator totals for the selected carousel in
 * parallel on the IO dispatcher, then clears the loading flag.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChannelDetailViewModel.fetchFilter(tag: String) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                listOf(
                    async { fetchUserListTotal(selectedCarouselId, LXPUserListType.COLLABORATORS) },
                    async { fetchUserListTotal(selectedCarouselId, LXPUserListType.CURATORS) },
                    async { fetchUserListTotal(selectedCarouselId, LXPUserListType.TRUSTED_COLLABORATORS) },
                ).awaitAll()
                setCurrentSectionLoading(false)
            }
            // This is reached only if all three fetches succeed. On an exception, loading is still
            // cleared but the tag is not added.
            loadedTabIds.add(tag)
        } catch (e: Exception) {
            setCurrentSectionLoading(false)
        }
    }
}
