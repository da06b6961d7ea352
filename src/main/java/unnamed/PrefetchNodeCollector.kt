/*
 * Traversal callback that collects each visited node's prefetch state into a list held in a shared
 * Ref. It creates the list on the first hit, then appends to it, and skips every matched node's
 * subtree.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PrefetchNodeCollector(val items: Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>) :
    Function1<TraversableNode, TraverseDescendantsAction> {
    override fun invoke(it: TraversableNode): TraverseDescendantsAction {
        // Throws ClassCastException if the traversal hands over any other node type.
        val prefetchState = (it as TraversablePrefetchStateNode).prefetchState
        items.element = items.element?.apply { add(prefetchState) } ?: mutableListOf(prefetchState)
        return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
    }
}
