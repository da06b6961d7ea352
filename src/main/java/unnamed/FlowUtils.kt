/*
 * Two static helpers: one registers a new CoroutineScopeHolder for owner with the composer and
 * returns it, the other compare-and-sets a state flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

public object FlowUtils : EmptyBase.ConstantHolder {

    @JvmStatic
    public fun createCollector(
        owner: CoroutineScope, composer: ComposerImpl
    ): CoroutineScopeHolder {
        val scope = CoroutineScopeHolder(owner)
        composer.registerScope(scope)
        return scope
    }

    @JvmStatic
    public fun compareAndSetFlag(
        i: Boolean?, j: Boolean, expect: MutableStateFlow<Any?>, value: Any?,
    ): Boolean {
        // A null i throws before the flow is touched.
        i!!
        return expect.compareAndSet(value, j)
    }
}
