/*
 * Holds reusable Compose content lambdas for button and list slots: a clear-search icon, a loading
 * row, an apply label, and OK and cancel labels. Each is a value built once when the object is
 * created, so every caller gets the same lambda instance.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

object ButtonSlots {
    val clearIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear_search_modern),
            contentDescription = "Calendar Icon",
            tint = colorResource(id = R.color.seek_inactive)
        )
    }
    /**
     * Fills the item width at 50 dp tall with 5 dp padding, and pins the indicator to the
     * top-start corner instead of centering it.
     */
    val itemContent: @Composable (LazyItemScope.() -> Unit) = {
        Box(modifier = Modifier.fillMaxWidth().height(50.dp)
            .padding(5.dp), contentAlignment = Alignment.TopStart) { LoadingIndicator(color = IndicatorColor) }
    }
    /**
     * Draws a single-line label centered across the full row width, with 16 sp text on a 24 sp
     * line height.
     */
    val applyButtonContent: @Composable (RowScope.() -> Unit) = {
        StyledText(
            stringResource(R.string.res_apply),
            modifier = Modifier.fillMaxWidth(),
            color = ButtonTextColor,
            fontSize = 16.sp,
            fontWeight = ButtonFontWeight,
            lineHeight = 24.sp,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
    /**
     * OK and cancel use a plain Text with default styling, unlike the styled apply label.
     */
    val okButtonContent: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.alert_ok)) }
    val cancelButtonContent: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.cancel)) }
}
