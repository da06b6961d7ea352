/*
 * Holds every argument of one IconComposable.drawLabeledBox call so the call can be replayed later
 * with a given composer; the changedFlags passed to invoke are ignored.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposableCallLambda2(
    private val state: PainterResource,
    private val text: String,
    private val modifier: Modifier,
    private val alignment: Alignment4,
    private val style: ContentScale,
    private val size: Float,
    private val shape: ColorFilterHolder,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed value goes through ChangedFlags.update with its lowest bit forced on,
        // while defaults is passed as stored.
        IconComposable.drawLabeledBox(
            this.state,
            this.text,
            this.modifier,
            this.alignment,
            this.style,
            this.size,
            this.shape,
            composer,
            ChangedFlags.update(this.changed or 1),
            this.defaults
        )
    }
}
