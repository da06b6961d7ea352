/*
 * Holds every argument of one LazyGridKt2.LazyGrid call and replays that call with the given
 * composer when invoked; the second Int parameter is not read.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement

class BoxContentLambda(
    private val modifier: Modifier,
    private val state: GridState2,
    private val columns: GridColumns,
    private val contentPadding: ContentPadding,
    private val flingHandler: FlingHandler,
    private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val content: (GridScope2) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (Composer2, Int) -> Unit {

    // Calls the composable again with the captured arguments.
    override fun invoke(composer: Composer2, ignored: Int) {
        // The lowest bit of changed is set before ChangedFlags.update, while defaults goes through
        // the same update unaltered; both results are passed as LazyGrid's last two arguments.
        val changedFlags = ChangedFlags.update(changed or 1)
        val defaultFlags = ChangedFlags.update(defaults)
        LazyGridKt2.LazyGrid(
            modifier,
            state,
            columns,
            contentPadding,
            flingHandler,
            reverseLayout,
            verticalArrangement,
            horizontalArrangement,
            content,
            composer,
            changedFlags,
            defaultFlags
        )
    }
}
