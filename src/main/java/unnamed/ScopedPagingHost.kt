package unnamed

/**
 * This class is generic paging holder class which holds a paging holder and a pager scoped to a coroutine scope
 */
public class ScopedPagingHost<T : Any> {
    /**
     * Holder for flow
     */
    public val parent: PagingHolder<T>

    /**
     * Builds the scoped pager from the flow of [parent]
     *
     * @param scope          coroutine scope
     * @param parent      refers to holder class which has flow
     */
    public constructor(scope: ViewModelCoroutineScope, parent: PagingHolder<T>) {
        this.parent = parent
        // The pager is built once, from the flow parent holds now, and is bound to scope.
        pager = ScopedPager(parent.flow, scope)
    }

    /**
     * Pager built from the parent's flow in the given scope
     */
    public val pager: ScopedPager<T>
}
