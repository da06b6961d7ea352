/*
 * Fills a LazyList with one entry per element of items. The content type is built from the whole
 * list, and a composable renders each item by index using the renderer, the callbacks and the
 * click and action handlers. No key function is given, so Compose keys the entries by their
 * position.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

import android.content.Context
import com.zalnovik.learning.models.User
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.internal.ComposableLambda

class UserListContent(
    val items: ArrayList<*>,
    val itemRenderer: ItemRenderer,
    val context: Context,
    val callbacks: LmsApiService,
    val user: User,
    val onItemClick: Function1<*, *>,
    val coroutineScope: CoroutineScope,
    val actionHandler: ActionHandler,
    val onAction: Function1<*, *>
) : Function1<LazyListScope, Unit> {

  override operator fun invoke(lazyListScope: LazyListScope) {
    // The fields are copied into locals, and the item content captures those locals.
    val items = items
    val size = items.size
    val contentType = ItemContentType(items)
    val itemRenderer = itemRenderer
    val actionHandler = actionHandler
    val onAction = onAction
    val context = context
    val callbacks = callbacks
    val user = user
    val onItemClick = onItemClick
    val coroutineScope = coroutineScope
    val itemContent = CarouselItemContent(
      items, itemRenderer, context, callbacks, user, onItemClick, coroutineScope, actionHandler, onAction
    )
    // The count is read once here, so the list shows the size items had when this lambda ran.
    lazyListScope.items(size, null, contentType, ComposableLambda(true, -1091073711, itemContent))
  }
}
