/*
 * Draws a bold header above a rounded card filled by calling itemContent once per item, centered
 * across the full width.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

@Composable
fun showHeaderedList(
    headerTitle : String,
    color : Color = Color2.unspecified,
    items: ArrayList<Any>,
    itemContent: (Any) -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = true
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The caller's modifier is applied here and on the outer Column, so its size or padding
        // acts twice; tablet scaling is added only when isExpanded.
        Column(
            modifier = modifier
                .then(if (isExpanded) Modifier.scaleForTablet() else Modifier)
                .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 16.dp)
        ) {
            AppText(
                text = headerTitle,
                modifier = Modifier.padding(bottom = 12.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color2.black,
            )
            // All four CardColors slots use color, so enabled and disabled container and content
            // colors match.
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardColors(color, color, color, color)
            ) {
                // Items are emitted in list order; an empty list leaves an empty card under the
                // header.
                items.forEach { item ->
                    itemContent(item)
                }
            }
        }
    }
}
