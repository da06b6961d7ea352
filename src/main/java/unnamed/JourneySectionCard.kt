/*
 * Draws one journey section as a row with a cleaned title, optional pack cards and a lock or next
 * icon, followed by a full-width progress bar. The title text, lock flag and completion percentage
 * all come from the JourneySection, and courseId and userId are only passed on to renderPackCards.
 */
package unnamed

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.journey.JourneySection

class JourneySectionCard(
    private val journeySection: JourneySection,
    private val courseId: String,
    private val userId: String
) {
    /**
     * Must run inside a ColumnScope so that the row and the progress bar stack vertically; the bar
     * is outside the Row and spans the column's width.
     */
    @Suppress("LongMethod")
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives this column all the width the icon leaves over, so the icon
            // stays at the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(UU.e, RectangleShape)
            ) {
                // Strips HTML markup, object placeholders and repeated whitespace from the title.
                val title = journeySection.blockTitle.orEmpty()
                // A null title becomes an empty string, so the result is empty rather than
                // failing.
                val withoutObjects = Html
                    .fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
                    .toString()
                    .replace("\uFFFC", "")
                // Runs of two or more whitespace characters become a single space, so "Intro   to
                // Math" becomes "Intro to Math". Any literal "<p>" that is left after HTML parsing
                // is then removed.
                val cleaned = Regex("\\s{2,}").replace(withoutObjects, " ").replace("<p>", "")

                StyledText(
                    cleaned,
                    Modifier.padding(
                        start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp
                    ),
                    16.sp,
                    dR0.t,
                    null,
                    colorResource(R.color.black),
                    2,
                    2,
                    20.sp
                )

                Spacer(modifier = Modifier.height(8.dp))

                // A null or empty packCards list skips the row entirely.
                if (journeySection.packCards?.isNotEmpty() == true) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        renderPackCards(journeySection, courseId, userId, null)
                    }
                }
            }

            // A null lock flag counts as unlocked and shows the next icon.
            if (journeySection.isJourneySectionLocked == true) {
                // The description joins the section title with the locked message, so screen
                // readers announce both.
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_black),
                    contentDescription = combineDescription(
                        journeySection.blockTitle,
                        stringResource(R.string.res_section_is_currently_locked_cd)
                    ),
                    modifier = Modifier.align(Alignment.Top)
                )
            } else {
                // The next icon's description is only the title, or empty when the title is null.
                Icon(
                    painter = painterResource(id = R.drawable.ic_next),
                    contentDescription = journeySection.blockTitle.orEmpty(),
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 6.dp,
                            bottom = 0.dp
                        )
                )
            }
        }
        // The value is a percentage, and a missing value counts as 0.
        val progress = journeySection.completedPercentage?.toFloat() ?: 0f
        val trackColor = colorResource(R.color.progress_track_grey_color)

        // The percentage is divided by 100 here, so 45 becomes 0.45.
        SectionProgressBar(
            progress / 100f,
            trackColor,
            if (progress < 100f) {
                LocalContentColor.current
            } else {
                colorResource(R.color.green_correct)
            },
            Modifier
                .fillMaxWidth()
                .height(4.dp)
        )
    }
}
