package unnamed

import kotlinx.coroutines.CoroutineScope

public class NestedScrollDispatcher {
    @JvmField
    public var scope: CoroutineScope? = null

    /**
     * The default provider reads scope on each call, so a later assignment to scope is seen
     * without replacing the provider.
     */
    @JvmField
    public var scopeProvider: () -> CoroutineScope? = { scope }

    @JvmField
    public var parentNode: NestedScrollNode? = null

    // Scope is only available once the dispatcher is attached to a nestedScroll modifier
    public fun coroutineScope(): CoroutineScope =
        scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to " +
                "attach dispatcher to the `Modifier.nestedScroll` first."
        )

    // Passes the post-fling velocities to the nearest attached parent, or reports nothing consumed
    public suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        // parentNode is read once so that the attach check and the traversal use the same node.
        val node = parentNode
        // A null or detached node is not searched, and the caller then gets zero velocity.
        val parent = if (node == null || !node.isAttached) null
        else ModifierNodeTraversal.findAncestorMatchingNode(node) as NestedScrollNode?
        return parent?.postFling(consumed = consumed, available = available) ?: Velocity(0L)
    }

    // Passes the pre-fling velocity to the nearest attached parent, or reports nothing consumed
    public suspend fun dispatchPreFling(available: Velocity): Velocity {
        val node = parentNode
        val parent = if (node == null || !node.isAttached) null
        else ModifierNodeTraversal.findAncestorMatchingNode(node) as NestedScrollNode?
        return parent?.preFling(available = available) ?: Velocity(0L)
    }
}
