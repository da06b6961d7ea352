/*
 * Holds the parts of a styled surface. When composed, it picks content and tint colors from the
 * selected state and passes everything to SurfaceComponents.ProvideContentColors.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

class StyledContentLambda(
    private val leading: ComposableLambda,
    private val shape: ComposeIconSet,
    private val tintOffset: Long,
    private val trailing: ComposableLambda,
    private val colors: ComposeColors,
    private val selected: Boolean,
    private val elevation: Float,
    private val contentPadding: PaddingValues2
) {
    @Composable
    fun Content() {
        // When selected is true, both colors come from the selected pair; when false, both come
        // from the unselected pair.
        val contentColor = if (selected) colors.selectedContentColor else colors.unselectedContentColor
        val tintColor = if (selected) colors.selectedTintColor else colors.unselectedTintColor
        // Arguments keep the constructor's order, with the two chosen colors taking the place of
        // colors.
        SurfaceComponents.ProvideContentColors(
            leading,
            shape,
            tintOffset,
            trailing,
            contentColor,
            tintColor,
            elevation,
            contentPadding
        )
    }
}
