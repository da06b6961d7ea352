package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * Holds reusable composable slots for a meeting sheet: a thin gray rounded bar, a close icon in
 * three identical copies, an empty row slot and a small reset label. Each is stored once in the
 * object, so callers share the same lambda instances.
 */
internal object MeetingSheetComposables {

    /**
     * Gives the bar its visible 40 by 4 dp size, since the Surface around it takes its size from
     * this content.
     */
    val spacerContent: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.size(width = 40.dp, height = 4.dp)
        )
    }

    /**
     * A 32 dp corner radius on a 4 dp tall surface rounds both ends fully into a pill. The 8 dp
     * top padding spaces it from what sits above.
     */
    val dividerContent: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(32.dp),
            color = colorResource(R.color.gray_light),
            content = spacerContent
        )
    }

    /**
     * closeIconContent, unusedCloseIconContent and closeIconContentAlt draw the same 30 dp icon
     * with the same description and tint, so any change must be copied to all three.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_new_close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(30.dp),
            tint = ColorPalette.iconTint
        )
    }

    val unusedCloseIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_new_close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(30.dp),
            tint = ColorPalette.iconTint
        )
    }

    /**
     * Draws nothing, for row-content parameters that need a value but no content.
     */
    val emptyContent: @Composable (RowScope.() -> Unit) = {
    }

    val closeIconContentAlt: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_new_close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(30.dp),
            tint = ColorPalette.iconTint
        )
    }

    /**
     * A 13 sp reset label using the TextWeights weight, typed as RowScope content so it can fill a
     * button's row.
     */
    val resetButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.action_menu_reset_small),
            fontSize = 13.sp,
            fontWeight = TextWeights.resetLabel
        )
    }
}
