/*
 * Wraps a container color, a content lambda and change flags as a function that the composer can
 * call. Each call hands these back to ComposeContentRenderer.render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContainerLambda(
    private val containerColor: Long,
    private val content: Function2<Composer?, Int, Unit>,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {

    // Calls the renderer again with the captured color and content.
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed argument is ignored. Instead, bit 1 is ORed into the captured flags
        // before they pass through updateChangedFlags.
        ComposeContentRenderer.render(this.containerColor, this.content, composer, updateChangedFlags(changedFlags or 1))
    }
}
