/*
 * Draws a loading placeholder for a wider card. Unlike the compact layout there is no top image
 * box: the same tag row, two text lines and bottom bar sit in a left column beside a 72 dp square
 * on the right. The lambda lays out its own Column that fills the caller's space, with 4 dp
 * padding except at the bottom, then leaves a 16 dp gap before the row.
 */
package unnamed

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ExpandedCardContent {
    val instance: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 4.dp, top = 4.dp, end = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives this column the Row's width left after the square box, which
                // takes 72 dp plus 8 dp padding on each side, 88 dp in all.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Two 78 dp tag boxes sit 8 dp apart, inset 16 dp from the column's edges.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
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
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(18.dp)
                            .shimmerEffect(),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The second text line is a short box fixed at 72 dp.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .width(72.dp)
                            .height(18.dp)
                            .shimmerEffect(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The 36 dp bottom bar ends the column, whose content is 122 dp tall
                    // (18+8+18+8+18+16+36).
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(36.dp)
                            .shimmerEffect(),
                    )
                }
                // The square 72 dp placeholder is top-aligned by the Row's verticalAlignment, so
                // it stays level with the tag row while the column extends below it.
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .width(72.dp)
                        .height(72.dp)
                        .shimmerEffect(),
                )
            }
        }
    }
}
