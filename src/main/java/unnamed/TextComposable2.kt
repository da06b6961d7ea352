/*
 * Composable lambda that skips its group when the flags show no change and the session is
 * skipping, and otherwise shows the label.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope

class TextComposable2(private val label: String) : (RowScope, MutableSession, Int) -> Unit {
    override fun invoke(p1: RowScope, y: MutableSession, i: Int) {
        if (i and 17 == 16 && y.isSkipping()) y.skipToGroupEnd()
        else ComposeDataRowDetail.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, y, 0, 0, 131070)
    }
}
