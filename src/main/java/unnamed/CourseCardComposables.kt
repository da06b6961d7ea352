/*
 * Holds reusable composable lambdas for course-card UI: two single-line white labels, an
 * overflow-menu icon, and two skeleton layouts made of fixed-size boxes that carry the shimmer
 * modifiers. The skeleton lambdas take a ColumnScope receiver, so callers invoke them inside a
 * Column, yet each lays out its own Column and uses nothing from that scope. As object properties,
 * each lambda is created once and shared by every caller, and none of them holds state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

object CourseCardComposables {
    /**
     * Renders the localized follow string on one line in white, 13sp, weight 900, centred; text
     * wider than the space is cut with an ellipsis instead of wrapping.
     */
    val followButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.playlist_follow),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight(900),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
    }

    /**
     * Renders exactly like followButton, with the same string and style; the RowScope receiver
     * lets it be passed where Row-scoped content is expected.
     */
    val followAction: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.playlist_follow),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight(900),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
    }

    /**
     * Shows the more-actions drawable with the localized menu label as its content description, so
     * screen readers announce it; size and tint come from Icon's defaults.
     */
    val moreMenu: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more_action_notification),
            contentDescription = stringResource(R.string.nav_more_menu)
        )
    }


    /**
     * Vertical card skeleton: a 242 by 180 dp image header, then a padded block of text and button
     * placeholders, both centred horizontally across the full width.
     */
    val courseCard: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children stack from the top start of a content area that the 4 dp start, top and end
            // padding shrinks to 234 by 176 dp. With no bottom padding, the circle's top padding
            // puts it 4 + 36 = 40 dp down, so a 140 dp circle ends at 180 dp, flush with the outer
            // bottom and overlapping the gray bar, which ends at 4 + 159 = 163 dp.
            Box(
                modifier = Modifier
                    .width(242.dp)
                    .height(180.dp)
                    .background(color = Color.White, shape = RectangleShape)
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Top Color Bar
                Box(
                    modifier = Modifier
                        .width(234.dp)
                        .height(159.dp)
                        .background(color = colorResource(R.color.gray_background), shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                )
                // Circular image placeholder
                Box(
                    modifier = Modifier
                        .padding(start = 48.dp, top = 36.dp, end = 48.dp)
                        .size(140.dp)
                        .clip(CircleShape)
                        .border(8.dp, SolidColor(Color.White), CircleShape)
                        .shimmerPlaceholder(0f, 3)
                )
            }
            // With no fixed height, SpaceBetween has no spare space to share, so items sit from
            // the top and only the spacers separate them; content is 18 + 8 + 18 + 8 + 34 = 86 dp
            // tall plus 32 dp of padding.
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.width(210.dp).height(18.dp).shimmerPlaceholder(0f, 3))
                Spacer(Modifier.height(8.dp))
                Box(modifier = Modifier.width(78.dp).height(18.dp).shimmerPlaceholder(0f, 3))
                Spacer(Modifier.height(8.dp))
                // SpaceBetween pushes the small bar to the start and the button-sized block to the
                // end; centred vertically in 34 dp, the 18 dp bar sits (34 - 18) / 2 = 8 dp from
                // the top.
                Row(
                    modifier = Modifier.fillMaxWidth().height(34.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.width(78.dp).height(18.dp).shimmerPlaceholder(0f, 3))
                    // The only block here using shimmerEffect rather than shimmerPlaceholder; it
                    // fills the row's full 34 dp height.
                    Box(modifier = Modifier.width(78.dp).height(34.dp).shimmerEffect(true, 8.dp))
                }
            }
        }
    }

    /**
     * Horizontal variant: a 48 dp circle beside two text bars, then the same kind of footer row,
     * all inside 16 dp padding.
     */
    val courseCardAlt: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before size and clip, so the 16 dp end gap lies outside the
                // clipped circle, making this child 64 dp wide in the Row.
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(48.dp)
                        .clip(CircleShape)
                        .shimmerPlaceholder(0f, 3)
                )
                // Unweighted, so the Row measures it after the circle and it gets only the
                // leftover width; the first bar's fillMaxWidth spans that remainder less its 16 dp
                // end padding.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(modifier = Modifier.fillMaxWidth().padding(end = 16.dp).height(18.dp).shimmerPlaceholder(0f, 3))
                    Spacer(Modifier.size(4.dp))
                    Box(modifier = Modifier.width(80.dp).height(18.dp).shimmerPlaceholder(0f, 3))
                }
            }
            Spacer(modifier = Modifier.size(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth().height(34.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.width(78.dp).height(18.dp).shimmerPlaceholder(0f, 3))
                // 32 dp high here, so when centred in the 34 dp row it leaves 1 dp above and
                // below.
                Box(modifier = Modifier.width(78.dp).height(32.dp).shimmerEffect(true, 8.dp))
            }
        }
    }
}
