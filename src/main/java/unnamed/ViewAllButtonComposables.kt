package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.zalnovik.learning.R

/**
 * The arrow of a section's "view all" button.
 */
object ViewAllButtonComposables {
    @Composable
    fun viewAllButtonLambda(): Painter = painterResource(R.drawable.ic_view_all_arrow)
}
