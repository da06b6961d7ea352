/*
 * One class serves two callbacks chosen by kind, so source, user and callback change meaning with
 * it. Kind 0 treats source as the user list and adds one keyed row item per entry. Other kinds
 * launch a selection task in source, used as a coroutine scope, and ignore the clicked item.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* Lambda group: kind 0 adds the user items to a LazyRow, any other kind launches the selection task. */
class UserRowLambda(@JvmField val source: Any, @JvmField val user: Any?, @JvmField val callback: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyRow = p1 as LazyListBuilder
                val list = source as List<*>
                val size = list.size
                val keyLambda = ListKeyLambda(UserKeySelector.INSTANCE, list, 0)
                val rowContent = UserRowContent(list, user as User, callback as Function1<*, *>)
                lazyRow.items(size, null, keyLambda, ComposableBlock(true, -632812321, rowContent))
                return Unit
            }
            else -> {
                p1 as UserItemUiModel
                // In this branch user must be a SingleFlightLock and callback a String, or the
                // casts throw.
                val task = UserListActions.SelectTask(user as SingleFlightLock, callback as String, null)
                (source as CoroutineScope).launch(block = task)
                return Unit
            }
        }
    }
}
