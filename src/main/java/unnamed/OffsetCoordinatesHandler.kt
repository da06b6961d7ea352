/*
 * A layout callback that converts the measured width in pixels to Dp with the given density and
 * stores it in readMode; for example, 300 px at density 2 gives 150 dp.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class OffsetCoordinatesHandler(private val density: Density, private val readMode: MutableState<Dp>) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        // The width of the laid-out size
        val x = coordinates.size.width
        val dp = with(density) { x.toDp() }
        readMode.value = dp
    }
}
