/*
 * Builds a Modifier that reacts to a click and a long click. It reads the current LocalIndication
 * from the composer. When that indication is a NoIndicationSource, no EventBus is supplied.
 * Otherwise an EventBus is read from the composer, or created and stored there first. The result
 * comes from a single androidx.compose.foundation.b.d call that receives the indication, the bus
 * and both callbacks.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.ui.Modifier

class ClickableModifierFactory(
    private val onClick: Function0<Unit>,
    private val onLongClick: Function0<Unit>
) : Function3<Modifier, y00, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: y00, changed: Int): Modifier {
        composer.J(1969174843)

        val indicationSource = composer.v(LocalIndication) as IndicationSource
        // No interaction source is remembered when the indication is a NoIndicationSource
        val eventBus = if (indicationSource is NoIndicationSource) {
            composer.J(-1726989699)
            composer.B()
            null
        } else {
            composer.J(-1726881726)
            var memoized = composer.f()
            // A new SharedEventBus is created and passed to composer.C only when the value read
            // back equals y00.a.a. Any other value is reused and cast to EventBus.
            if (memoized === y00.a.a) {
                memoized = SharedEventBus()
                composer.C(memoized)
            }
            val bus = memoized as EventBus
            composer.B()
            bus
        }

        // In the NoIndicationSource branch eventBus is null here, so only the indication and the
        // two callbacks are supplied.
        val result = androidx.compose.foundation.b.d(
            Modifier,
            eventBus,
            indicationSource,
            onClick,
            onLongClick
        )

        composer.B()
        return result
    }
}
