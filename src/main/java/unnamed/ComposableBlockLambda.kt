/*
 * Composable lambda that forwards its stored arguments and the composer to
 * ComposableRenderer.render. The changed argument given to invoke is not forwarded; a fixed value
 * from ChangedFlags.update is passed instead.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableBlockLambda(
    @JvmField val receiver: RenderTarget,
    @JvmField val onChange: (Long) -> Unit,
    @JvmField val value: Long,
    @JvmField val enabled: Long?,
    @JvmField val steps: StepsViewModel,
    @JvmField val increments: DateFormatterHolder,
    @JvmField val decrements: Listener,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposableRenderer.render(
            receiver,
            onChange,
            value,
            enabled,
            steps,
            increments,
            decrements,
            composer,
            ChangedFlags.update(221185)
        )
    }
}
