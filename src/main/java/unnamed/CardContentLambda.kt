/*
 * Renders one row of a single-choice list: a radio button beside a title of up to two lines, both
 * driven by the state object and an outer enabled flag. The radio button has no click handler, so
 * whatever wraps this row must handle selection.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.ColumnScope

class CardContentLambda(
    val state: SingleSelectionBottomSheetComposeList,
    val enabled: Boolean
) {
    @Composable
    fun ColumnScope.invoke() {
        val isDisabled = state.isDisabled
        // The button is enabled only when the item is not disabled and the outer flag also allows
        // it.
        val isEnable = !isDisabled && enabled
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(16.dp)
        ) {
            RadioButton(
                selected = state.isSelected,
                onClick = null,
                enabled = isEnable
            )
            Text(
                text = state.title,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                fontSize = 18.sp,
                color = if (isDisabled) {
                    colorResource(R.color.gray_light)
                } else {
                    // Disabled items use light gray text. Otherwise the text is black, at half
                    // opacity when only the outer flag is off: enabled=false gives alpha 0.5, and
                    // true gives 1.0.
                    colorResource(R.color.black).copy(alpha = if (!enabled) 0.5f else 1.0f)
                },
                maxLines = 2
            )
        }
    }
}
