/*
 * Builds a ValueDisposable from the two captured providers, ignoring the adapter entry it is
 * invoked with.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CreateViewModelLambda(
    val modelProvider: StateValue<SpecHolder.DelayedSpec>,
    val repositoryProvider: EventHandler
) : Lambda<Any?>(1), (AdapterEntry) -> Any? {
    /**
     * Each call creates a new instance.
     */
    override fun invoke(adapterEntry: AdapterEntry): Any? {
        return ValueDisposable(
            modelProvider,       // From encapsulating scope
            repositoryProvider   // From encapsulating scope
        )
    }
}
