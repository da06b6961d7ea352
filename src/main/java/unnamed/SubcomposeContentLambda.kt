/*
 * Wraps a showItem call as a composable, with its state, modifier and measure block fixed.
 */
package unnamed

import androidx.compose.runtime.Composable

class SubcomposeContentLambda(val state: SubcomposeLayoutStateHolder, val modifier: androidx.compose.ui.d, val measureBlock: MeasureLambda) {
    @Composable
    operator fun invoke() {
        showItem(this.state, this.modifier, this.measureBlock)
    }
}
