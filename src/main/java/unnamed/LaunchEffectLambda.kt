/*
 * Stores every argument of a ComposableRenderer.render call, so invoking it reruns that render
 * with the given composer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LaunchEffectLambda(
    val key: Long?,
    val delayMillis: Long,
    val count: Int,
    val onStart: (Long) -> Unit,
    val onEnd: (Long) -> Unit,
    val state: Callbacks,
    val range: IntRange,
    val owner: OwnerModel,
    val scope: DateFormatterHolder,
    val options: Listener,
    val flags: Int
) :
    Lambda<Unit>(2), (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // The stored flags are ORed with 1 before ChangedFlags.update, so bit 0 is always set in
        // the mask passed to render. The incoming changed value is not used.
        ComposableRenderer.render(
            this.key,
            this.delayMillis,
            this.count,
            this.onStart,
            this.onEnd,
            this.state,
            this.range,
            this.owner,
            this.scope,
            this.options,
            composer,
            ChangedFlags.update(this.flags or 1)
        )
    }
}
