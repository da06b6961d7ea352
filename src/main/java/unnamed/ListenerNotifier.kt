package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

/**
 * A [Function1] that places every entry of [listeners] except [measuredPage], then
 * [measuredPage] itself, and finally reads [state].
 *
 * @param listeners the entries to place
 * @param measuredPage the entry placed last, if any
 * @param isVertical passed on to every entry that is placed
 * @param state the state read after placing
 */
class ListenerNotifier(
    val listeners: ArrayList<PlaceableEntry>,
    val measuredPage: PlaceableEntry?,
    val isVertical: Boolean,
    val state: State<Unit>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(lc: Placeable.PlacementScope) {
        var index = 0
        val listener = measuredPage
        val isVertical = isVertical
        // The size is read once, so the list must not change while placing.
        val listenerCount = listeners.size

        // place each page
        while (index < listenerCount) {

            val localListener = listeners[index]
            // The identity check skips measuredPage here so that it is placed exactly once, after
            // the others.
            if (localListener !== listener) {
                localListener.placeIn(lc, isVertical)
            }

            index++
        }

        // Placed last, so at equal zIndex it draws above the others. If it is null, nothing extra
        // is placed.
        listener?.placeIn(lc, isVertical)
        // read the state value so that it is observed
        state.value
    }

}
