/*
 * Builds a ratings summary screen: a toolbar, then a white card. The card holds a tinted row with
 * a rating bar and an "out of" text, a plural count line, and five percentage bars from 5 stars
 * down to 1. The per-star percentages come from a map keyed by the star count as text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

@Composable
fun RatingsSummary(
    allRatings: Map<String, Int>,
    totalRatings: Long?,
    toolbarTitle: String,
    onCloseClick: () -> Unit,
    rating: Int,
) {
    // Throws NullPointerException when totalRatings is null. Long.toInt keeps only the low 32
    // bits; that Int feeds the rating bar, while the text below still formats the original Long.
    val roundedRating = totalRatings!!.toInt()
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(colorResource(id = R.color.gray_background))
    ) {
        // Toolbar
        Toolbar(toolbarTitle, onCloseClick)

        // Card
        Card(
            modifier = Modifier.wrapContentHeight().padding(24.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
            content = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tinted row holding the rating bar and the "out of 5" text side by side.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .background(
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                                RoundedCornerShape(16.dp)
                            )
                            .fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RatingBar(roundedRating, 16.dp, 8.dp, 16.dp, 16.dp, true, {})
                        // The format string receives totalRatings and the literal 5 as its
                        // arguments.
                        Text(
                            text = stringResource(
                                R.string.res_out_of_rating,
                                totalRatings,
                                5
                            ),
                            modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically),
                            color = Color.DarkGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // rating is used twice: once to choose the plural form and once as the format
                    // argument.
                    Text(
                        text = pluralStringResource(R.plurals.res_rating_plural, rating, rating),
                    )
                    // Star counts are looked up as strings "5" to "1", so a missing key shows 0%.
                    // A Spacer follows every row, including the last.
                    Column(modifier = Modifier.padding(16.dp)) {
                        (5 downTo 1).forEach { stars ->
                            allRatings[stars.toString()].let {
                                RatingRow(stars = stars, percent = it ?: 0)
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }

            })

    }

}

/**
 * One row per star level: label, a horizontal track, then the percentage text.
 */
@Composable
fun RatingRow(stars: Int, percent: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextWithSize(stars)
        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the track all the width left after the label, both spacers and the
        // percent text.
        Box(
            modifier = Modifier.weight(1.0f).height(8.dp)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), RoundedCornerShape(10.dp))
        ) {
            // The filled part covers percent/100 of the track; for example, 40 gives a fraction of
            // 0.4, so 40% of the track is filled.
            Box(
                modifier = Modifier.fillMaxWidth(percent / 100f).height(8.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
            )
        }
        Spacer(Modifier.width(16.dp))

        // The 40dp minimum width with end alignment keeps the percentages lined up across rows
        // even when they have different digit counts.
        Text(
            text = "$percent%",
            modifier = Modifier.widthIn(min = 40.dp),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Formats the star-count label through a string resource at 16sp.
 */
@Composable
private fun TextWithSize(stars: Int) {
    Text(
        text = stringResource(R.string.res_rating_stars, stars),
        fontSize = 16.sp
    )
}
