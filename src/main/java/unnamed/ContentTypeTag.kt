/*
 * Draws a short one-line label on a light gray rounded chip.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * A small rounded tag naming a content type (e.g. "Channel") above a card's title.
 */
@Composable
fun ContentTypeTag(text: String) {
    // background comes before padding in the chain, so the gray fill and its 4dp corners cover the
    // 6dp by 2dp inner spacing too; maxLines = 1 keeps long text from growing the chip taller.
    Text(
        text = text,
        modifier = Modifier
            .background(colorResource(R.color.gray_separator_light), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1
    )
}
