/*
 * Holds the seven arguments of one FilterNavBar call so the Compose runtime can repeat that call
 * as a (Composer, Int) function, using the composer it supplies.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes FilterNavBar with the captured arguments.
 */
class ContentLambda17(
    private val modifier: Modifier,
    private val itemCallbacks: SpaceBetweenArrangement,
    private val itemActions: HorizontalCenterArrangement,
    private val itemIndex: Int,
    private val itemCount: Int,
    private val pageState: NavBarPageState,
    private val themeParams: ComposableLambda,
    changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The arguments go back in the order they were captured, followed by the composer given by
        // the runtime.
        FilterNavBar(
            modifier,
            itemCallbacks,
            itemActions,
            itemIndex,
            itemCount,
            pageState,
            themeParams,
            composer,
            updateChangedFlags(1572865)
        )
    }
}
