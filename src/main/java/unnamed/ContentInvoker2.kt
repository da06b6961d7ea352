package unnamed

import androidx.compose.ui.Modifier

class ContentInvoker2(
    val contentHost: ContentHost,
    val changed: Int,
    val modifier: Modifier,
    defaultFlags: Int
) : Function2<UiComposer, Int, Unit> {
    override operator fun invoke(composer: UiComposer, flags: Int): Unit {
        // Flags are always built from 433; the incoming flags and defaultFlags play no part.
        val changedFlags = updateChangedFlags(433)
        contentHost.content(changed, changedFlags, composer, modifier)
    }
}
