/*
 * Holds a switch's enabled flag, state, style and callbacks, so invoking it during composition
 * calls ScreenContentKt.instance.renderSwitch with those captured values.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ScreenContentLambda2(
    private val enabled: Boolean,
    private val stateHolder: ActionHandler2,
    private val config: ComposableStyle,
    private val callbacks: ComposableCallbacks
) {

    @Composable
    operator fun invoke() {
        ScreenContentKt.instance.renderSwitch(
            enabled = enabled,
            preferenceData = stateHolder,
            preferenceValueExtractor = config,
            onCheckChanged = callbacks
        )
    }
}
