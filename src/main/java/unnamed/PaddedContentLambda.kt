/*
 * Composable content block that takes padding values. It records in the changed bits whether the
 * padding changed, and skips when allowed. Otherwise it renders a ContentSurface whose content is
 * a PaddedContentBody built from state, callbacks, the padding and enabled.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambda

class PaddedContentLambda(
    @JvmField val state: ContentState,
    @JvmField val callbacks: ContentCallbacks,
    @JvmField val enabled: Boolean
) : (ContentPadding, ComposeContext, Int) -> Unit {

    override fun invoke(paddingValues: ContentPadding, composer: ComposeContext, changed: Int) {
        // When the bits under mask 6 are clear, nothing is yet known about the parameter, so the
        // composer is asked: a change adds 4, no change adds 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.hasChanged(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Skip when the padding is unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            // e.g. changed = 16 with unchanged padding gives dirty 18, and 18 and 0x13 is 18, so
            // this branch can run; changed = 0 gives 2, which never skips.
            composer.skipToEnd()
        } else {
            ContentSurface.render(
                null,
                null,
                0L,
                0L,
                null,
                composableLambda(composer, -1049308261, true, PaddedContentBody(state, callbacks, paddingValues, enabled)),
                composer,
                196608,
                31
            )
        }
    }
}
