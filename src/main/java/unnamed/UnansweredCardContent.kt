/*
 * Draws one full-width row for a card's unanswered count. The row holds a black warning-triangle
 * icon, a localized label that takes the remaining width, and the count in the heaviest font
 * weight at the end. Everything is vertically centred, with 16 dp of vertical and 24 dp of
 * horizontal padding.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.ColumnScope

/**
 * Declared on ColumnScope, so it can be called only with a ColumnScope receiver, such as inside a
 * Column.
 */
@Composable
fun ColumnScope.UnansweredCardContent(unansweredCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // label text.
        Icon(
            painter = painterResource(id = R.drawable.ic_exclamationmark_triangle),
            contentDescription = null,
            tint = Color.Black
        )
        // weight(1f) comes from RowScope: the label fills whatever width the icon and count leave,
        // which pushes the count to the row's end.
        Text(
            stringResource(id = R.string.res_unanswered),
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 2.dp),
            fontSize = 16.sp,
            color = Color.Black,
            fontWeight = FontWeight.Normal
        )
        // The count has no weight, so it keeps its measured width; zero or negative counts are
        // shown as they are.
        Text(
            unansweredCount.toString(),
            fontSize = 16.sp,
            lineHeight = 21.sp,
            color = Color(0xFF383838),
            fontWeight = FontWeight.Black
        )
    }
}
