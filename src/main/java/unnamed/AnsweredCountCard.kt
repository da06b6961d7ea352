/*
 * Draws one full-width row for an answered count: a black icon, a black label that stretches to
 * fill the middle, and the count as bold text at the far end. The count comes straight from the
 * caller and is shown with toString, so a negative or zero value appears as given.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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

@Composable
fun ColumnScope.AnsweredCountCard(count: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the two text items.
        Icon(
            painter = painterResource(R.drawable.ic_answered),
            contentDescription = null,
            tint = Color.Black
        )
        // weight(1f) gives the label all width the icon and count leave free, which pushes the
        // count to the right edge of the row.
        Text(
            text = stringResource(R.string.res_answered),
            modifier = Modifier.weight(1f).padding(start = 10.dp, end = 2.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = count.toString(),
            color = Color(4281874488),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            lineHeight = 21.sp
        )
    }
}
