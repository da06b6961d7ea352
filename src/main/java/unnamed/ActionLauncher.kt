/*
 * Invoking it ignores the entry, makes launcher observe params under owner, and returns an
 * EffectDisposer for params.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class ActionLauncher(
    val launcher: RefreshTarget,
    val owner: LifecycleOwner,
    val params: EnableableView,
) : (AdapterEntry) -> Any {
    override fun invoke(entry: AdapterEntry): Any {
        launcher.observe(owner, params)
        return EffectDisposer(params)
    }
}
