/*
 * Adds the given listener to the owner's holders on each call, then returns a ListenerDisposable
 * built from that owner and listener.
 */
package unnamed

class ListRegistrationLambda(
    private val owner: ObservableNode<Any>,
    private val entry: ObservableNode<Any>.Listener<Any, Any>
) : (AdapterEntry) -> ListenerDisposable {
    override operator fun invoke(adapterEntry: AdapterEntry): ListenerDisposable {
        owner.holders.add(entry)
        return ListenerDisposable(owner, entry)
    }
}
