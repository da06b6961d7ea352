/*
 * Renders the skill proficiency widget row: a circled icon, a bold title and gray description in a
 * weighted column, and a trailing next arrow. A zero count selects the resource-based title and
 * the empty message. Any other count uses the view model's localized title and formats the count
 * into the description.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

// Card content: icon, title and description; the "next" arrow only shows when the count is not zero
class SkillProficiencyCardContent(
    private val proficiency: PredictedCountsState,
    private val stringProvider: SkillsDashboardViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The icon background and tint come from the app color composition local.
        val colors = LocalAppColors.current

        Row(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(horizontal = 24.dp, vertical = 27.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_skills_proficiency),
                contentDescription = null,
                modifier = Modifier
                    .background(colors.iconBackground, CircleShape)
                    .size(39.dp)
                    .padding(horizontal = 8.dp, vertical = 9.dp),
                tint = colors.iconTint
            )
            // Computed once and reused for the arrow; the title and description repeat the same
            // zero test.
            val hasProficiency = proficiency.count != 0
            val title = if (proficiency.count == 0) {
                stringResource(R.string.skill_proficiency)
            } else {
                // A non-zero count takes the title from the view model's sanitized localized
                // string for this key instead of the app resource.
                stringProvider.getSanitizedLocalizedString("EPM.TalentProfile.SkillProficiencyWidgetWidget.Title")
            }

            val description = if (proficiency.count == 0) {
                stringResource(R.string.skill_proficiency_widget_empty_message)
            } else {
                // String.format uses the default locale; for a pattern such as "%d skills", a
                // count of 3 yields "3 skills".
                String.format(
                    stringResource(
                        R.string.proficiency_widget_description
                    ), proficiency.count
                )
            }
            // weight(1f) lets the text column take the row's spare width, which pushes the arrow
            // to the end.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)
                Text(
                    text = description,
                    color = colorResource(id = R.color.gray_text),
                    fontSize = 14.sp,
                    lineHeight = 21.sp
                )
            }
            // Shown for any non-zero count, negative included, matching the non-empty title and
            // description.
            if (hasProficiency) {
                Image(painter = painterResource(id = R.drawable.ic_next), contentDescription = null)
            }
        }
    }
}
