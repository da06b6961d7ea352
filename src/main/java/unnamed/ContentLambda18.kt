/*
 * Wraps a composable content lambda so a composer can skip it when its inputs are unchanged, and
 * otherwise runs it in the shared content scope.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

internal class ContentLambda18(phaseStarted: ComposableLambda) : (Composer, Int) -> Unit {
    private val phaseStarted: ComposableLambda

    init {
        this.phaseStarted = phaseStarted
    }

    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            this.phaseStarted.invoke(ContentScopeInstance, composer, 6)
        }
    }
}
