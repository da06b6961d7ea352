/*
 * Installs a position provider on a popup layout when invoked and returns a new PopupDisposable.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout

class PopupPositionLambda(
    val popupLayout: PopupLayout,
    val positionProvider: PopupPositionProvider
) : (StatisticsCollector) -> Any {
    override fun invoke(collector: StatisticsCollector): Any {
        // The provider is assigned before m is called on the layout.
        popupLayout.positionProvider = positionProvider
        popupLayout.m()
        return PopupDisposable()
    }
}
