/*
 * Re-invokes contentHost.content with the stored changed value and modifier, taking its changed
 * flags from the constant 433 through updateChangedFlags.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ContentInvoker2(
    val contentHost: ContentHost,
    val changed: Int,
    val modifier: Modifier,
    defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int): Unit {
        val changedFlags = updateChangedFlags(433)
        contentHost.content(changed, changedFlags, composer, modifier)
    }
}
