/*
 * Content lambda that provides the common composition locals for an AndroidComposeView around the
 * given content, and skips its whole group when Compose reports nothing changed.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewContentLambda(
    val view: AndroidComposeView,
    val state: ComposeState,
    val content: ComposableContent,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trailing 0 passes no changed bits, so the callee treats every argument as
            // possibly changed.
            CommonLocalsProvider.provideCommonLocals(
                this.view,
                this.state,
                this.content,
                composer,
                0
            )
        }
    }
}
