/*
 * Holds every argument of a ModalScaffold.show call, so the call can run later as a composable
 * (Composer, Int) function. invoke simply forwards to render, which makes the call with the
 * composer it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentRendererLambda(
    val modifier: Modifier,
    val leadingSlot: (Composer, Int) -> Unit,
    val titleSlot: (Composer, Int) -> Unit,
    val subtitleSlot: (Composer, Int) -> Unit,
    val trailingSlot: (Composer, Int) -> Unit,
    val flags: Int,
    val color1: Long,
    val color2: Long,
    val shape: Insets3,
    val bottomSlot: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
): (Composer, Int) -> Unit {

    fun render(
        composer: Composer,
        changed2: Int
    ) {
        // The incoming changed argument is ignored. The stored changedFlags, with bit 0 forced on,
        // go through updateChangedFlags to build the flags passed to show, while defaultFlags pass
        // through unchanged.
        val theDirty = updateChangedFlags(changedFlags or 1)
        ModalScaffold.show(
            modifier,
            leadingSlot,
            titleSlot,
            subtitleSlot,
            trailingSlot,
            flags,
            color1,
            color2,
            shape,
            bottomSlot,
            composer,
            theDirty,
            defaultFlags
        )
    }

    override fun invoke(
        composer: Composer,
        changed2: Int
    ) {
        render(composer, changed2)
    }


}
