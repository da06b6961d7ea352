/*
 * Draws one card row inside a ColumnScope: a column of two bars takes the width left over, and a
 * fixed 72dp square sits on the right. Each bar's and the square's modifier goes through
 * shimmerEffect before its Box gets it. The Boxes have no content of their own, so they show only
 * what their modifiers draw.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

object CardLambdas {

    val cardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the square does not use. The square needs
            // 72dp plus 16dp end padding, so on a 360dp row the column gets 272dp, and 28dp of
            // that is its own start and end padding.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(start = 16.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = shimmerEffect(
                        Modifier
                            .fillMaxWidth()
                            .height(24.dp),
                        0.0f,
                        3
                    )
                )
                // Inside a Column the 8dp square matters only vertically, leaving an 8dp gap
                // between the two 24dp bars.
                SpacerBox(
                    Modifier.size(8.dp)
                )
                Box(
                    modifier = shimmerEffect(
                        Modifier
                            .width(78.dp)
                            .height(24.dp),
                        0.0f,
                        3
                    )
                )
            }
            // Padding comes before size, so the square stays 72dp while its Box takes 88dp by
            // 104dp. The rounded background, applied after size, covers only the 72dp area.
            Box(
                modifier = shimmerEffect(
                    Modifier
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .size(72.dp)
                        .background(Palette.placeholder, RoundedCornerShape(12.dp)),
                    12.0f,
                    1
                )
            )
        }
    }
}
