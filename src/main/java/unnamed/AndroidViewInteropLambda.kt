/*
 * Wraps a call to the view-interop composable so it can be run again later with a composer.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.Modifier

internal class AndroidViewInteropLambda(
    private val factory: (Context) -> Any?,
    private val modifier: Modifier,
    private val updateCallbacks: androidx.compose.ui.viewinterop.b.b,
    private val onUpdate: (Any?) -> Unit,
    private val changed: Int
) : Function2<MutableSession, Int, Unit> {
    /**
     * The incoming changedFlags are unused; instead the captured changed value, with its lowest
     * bit set, goes through interleaveBits.
     */
    override fun invoke(composer: MutableSession, changedFlags: Int) {
        androidx.compose.ui.viewinterop.b.a(
            factory,
            modifier,
            updateCallbacks,
            onUpdate,
            composer,
            interleaveBits(changed or 1)
        )
    }
}
