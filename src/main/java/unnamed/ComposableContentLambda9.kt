package unnamed

import androidx.compose.runtime.Composer

class ComposableContentLambda9(val content: ComposableContent) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes 0 as the changed flags, so content gets no stability information from this
            // caller.
            content.invoke(composer, 0)
        }
    }
}
