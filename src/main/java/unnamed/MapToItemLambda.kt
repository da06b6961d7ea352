package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class MapToItemLambda(
    private val appBarHeight: Boolean,
    private val animationSpec: Density,
    private val updateColumns: (SheetValue) -> Boolean,
) : (SheetValue) -> SheetState {
    /**
     * Each call builds a new SheetState, passing the given state as its initial value (the density gives the
     * positional and velocity thresholds, as material3's Density constructor did).
     */
    override fun invoke(it: SheetValue): SheetState {
        return SheetState(
            appBarHeight,
            { with(animationSpec) { 56.dp.toPx() } },
            { with(animationSpec) { 125.dp.toPx() } },
            it,
            updateColumns
        )
    }
}
