/*
 * Captures every argument of ParamsContent so it can be passed as a no-argument composable;
 * invoking it renders ParamsContent with the stored values in the same order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.d

class ParamsContentLambda(val modifier: d, val leadingContent: GY, val trailingContent: GY, val shape: ShapeSpec, val startColor: Long, val endColor: Long, val borderColor: Long, val contentColor: Long, val content: GY) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ParamsContent(this.modifier, this.leadingContent, this.trailingContent, this.shape, this.startColor, this.endColor, this.borderColor, this.contentColor, this.content)
    }
}
