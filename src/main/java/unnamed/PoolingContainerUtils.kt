/*
 * Keeps a list of listeners in a tag on each view and runs those lists across a whole view
 * subtree. `releasePoolingListeners` walks the subtree, and `getOrCreateTag` attaches a holder to
 * each view it visits.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.customview.poolingcontainer.R

object PoolingContainerUtils {
    val listenerHolderTagKey = R.id.pooling_container_listener_holder_tag

    val isPoolingContainerTagKey = R.id.is_pooling_container_tag

    /**
     * Calls the listeners held by this view and all of its descendants,
     * the last added listener first.
     */
    fun View.releasePoolingListeners() {
        // The recursive `visit` yields each view before its children, giving a depth-first,
        // parent-first order.
        sequence {
            suspend fun SequenceScope<View>.visit(v: View) {
                yield(v)
                if (v is ViewGroup) {
                    v.forEach { visit(it) }
                }
            }
            visit(this@releasePoolingListeners)
        }.forEach { view ->
            val holder = view.getOrCreateTag()
            // Iterates from the last index down to 0, so the most recently added listener runs
            // first.
            for (i in holder.items.lastIndex downTo 0) {
                holder.items[i].invoke()
            }
        }
    }

    /**
     * Creates a holder lazily, so a view with no listeners still ends up carrying an empty holder.
     */
    private fun View.getOrCreateTag(): ItemListHolder {
        var tag = getTag(listenerHolderTagKey) as ItemListHolder?
        if (tag == null) {
            tag = ItemListHolder()
            setTag(listenerHolderTagKey, tag)
        }
        return tag
    }
}
