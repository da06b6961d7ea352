/*
 * Calls BlockRenderer.render again with the captured modifier, content and changed flags, after
 * setting bit 0x1 in those flags.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class ComposableContentLambda5(
    val modifier: Modifier,
    val content: ComposableLambda,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i2: Int) {
        BlockRenderer.render(modifier, content, composer, ComposeUtils.updateChangedFlags(changed or 0x1))
    }
}
