/*
 * Builds the lazy list content. A header item always comes first. When feedItems is not empty, one
 * row per item follows, all sharing a content type and each built by UserRowItem from the same
 * inputs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import android.content.Context
import com.zalnovik.learning.models.User

/**
 * Content of the user list: a header for [user], then one row per feed item.
 * An empty feed only flags [isLoadingMore].
 */
class UserListLazyColumn(
    @JvmField val store: FeedCarouselViewModel,
    @JvmField val user: User,
    @JvmField val context: Context,
    @JvmField val values: Map<String, UserStatusChange>,
    @JvmField val paginationModel: BaseListPaginationModel,
    @JvmField val onClick: (Int) -> Unit,
    @JvmField val isLoadingMore: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val header = UserHeaderItem(user)
        p0.item(TrackedComposableLambda(true, -2067200340, header))
        // The feed value is cast to a List, so any other type throws.
        val empty = (store.feedItems.value as List<*>).isEmpty()
        if (!empty) {
            val items = store.feedItems.value as List<*>
            val size = items.size
            val contentType = UserRowContentType(RowContentTypeProvider.instance, items)
            val row = UserRowItem(items, context, store, values, user, paginationModel, onClick, isLoadingMore)
            // The count comes from the list read on this pass. With a null key, rows are keyed by
            // their position.
            p0.items(size, null, contentType, TrackedComposableLambda(true, -632812321, row))
        } else {
            // This sets the flag to true on every pass that finds the feed empty.
            isLoadingMore.value = true
        }
    }
}
