package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Holds a selection callback and provides a SelectedValueObserver bound to it within composition.
 */
class CallbackWrapper(val callback: (SelectedValue) -> (Unit)) {

    // the observer is created again only when the callback changes
    @Composable
    fun create(modifier: Modifier): SelectedValueObserver {
        return remember(callback) { SelectedValueObserver(callback) }
    }

}
