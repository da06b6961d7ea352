/*
 * Renders the shared content for a screen state, skipping when the changed bits equal 2 and the
 * composer allows it; a null state throws.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentLambda9(private val state: ScreenState?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposableDefaults.contentLambda(state!!, composer, 0)
        }
    }
}
