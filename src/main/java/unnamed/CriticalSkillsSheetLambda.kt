/*
 * Composable function object that forwards its stored colours, enabled flag and dismiss handler to
 * AnimatedColorContainer, passing flags derived from i with its lowest bit set.
 */
package unnamed

import androidx.compose.runtime.Composer

class CriticalSkillsSheetLambda(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val isEnabled: Boolean,
    @JvmField val onDismiss: DismissHandler,
    @JvmField val i: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        val useAccessibility = ChangedFlags.update(i or 1)

        ColorContainers.AnimatedColorContainer(
            containerColor,
            contentColor,
            isEnabled,
            onDismiss,
            composer,
            useAccessibility
        )
    }
}
