/*
 * Wraps a color and content as a two-argument composable lambda that either skips or renders
 * through ComposeContentRenderer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ColoredContentLambda(
    val color: Long,
    val content: (Composer2, Int) -> Unit
) : Lambda<Unit>(2), (Composer2, Int) -> Unit {
    override fun invoke(composer: Composer2, changed: Int) {
        // Low two changed bits equal to 2 mean the inputs are unchanged, so rendering is skipped
        // when the composer allows it.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ComposeContentRenderer.renderContent(color, content, composer, 0)
        }
    }
}
