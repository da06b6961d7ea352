/*
 * Draws a loading placeholder for a card as a fixed vertical stack of shimmering boxes: a tall
 * rounded image area, a row of two short tags, two text lines and a wide bottom bar. The lambda
 * runs in the caller's ColumnScope but lays out its own inner Column that fills the space, with 4
 * dp padding on every side except the bottom.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CompactCardContent {
    val instance: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 4.dp, top = 4.dp, end = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image placeholder is 176 dp tall, and the grey rounded background and shimmer
            // come before padding, so the 4 dp inner padding does not shrink the painted area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(176.dp)
                    .background(
                        color = Color(0XFFF5F5F5),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .shimmerEffect(12f)
                    .padding(4.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Two 78 dp boxes with an 8 dp gap take 164 dp, inset 16 dp from each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .width(78.dp)
                        .height(18.dp)
                        .shimmerEffect(),
                )
                Box(
                    modifier = Modifier
                        .width(78.dp)
                        .height(18.dp)
                        .shimmerEffect(),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Padding comes before fillMaxWidth, so this line spans the width minus 16 dp on each
            // side instead of painting under the inset.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(18.dp)
                    .shimmerEffect(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The second line is shorter, fixed at 72 dp wide.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .width(72.dp)
                    .height(18.dp)
                    .shimmerEffect(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The taller 36 dp bar ends the stack, whose content is 314 dp high
            // (176+16+18+8+18+8+18+16+36) below the 4 dp top padding.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(36.dp)
                    .shimmerEffect(),
            )
        }
    }
}
