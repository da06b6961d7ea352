/*
 * Maps any adapter entry to a new RouteState for the stored owner, ignoring the entry.
 */
package unnamed

class RouteFactoryLambda(@JvmField val viewModel: RouteOwner) : (AdapterEntry) -> RouteState {
    override fun invoke(entry: AdapterEntry): RouteState {
        return RouteState(viewModel)
    }
}
