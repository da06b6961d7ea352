/*
 * Renders a capability details card in Compose, showing a progress spinner while the details state
 * is loading and labelled rows once it is not. renderCapabilityDetails reads
 * SkillDetailsViewModel's uiState. It then looks up the skill id through SkillsDashboardViewModel
 * as a critical skill, then as a skill to develop, then as a declared skill, and uses the first
 * lookup that returns non-null. A critical skill gets a coloured progress badge plus current and
 * target proficiency rows; the other two kinds get only the current proficiency row. Skill id,
 * category and status rows follow in every non-loading state, and all labels come from the shared
 * view model's localized strings.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL

@Composable
fun renderDetailRow(title: String, description: String?) {
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) { }) {
        Text(
            text = title,
            color = colorResource(id = R.color.gray_text),
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Text(
            text = description?.ifBlank { "-" } ?: "-",
            color = colorResource(id = R.color.black),
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(id = R.color.color_notification_item_border),
        )
    }
}

@Composable
fun renderProgressRow(
    title: String,
    value: String,
    userCapabilityProgress: UserCapabilityProgressGQL
) {
    val textColor: Color
    val backgroundColor: Color

    // Each progress value assigns both colours exactly once, so a new enum constant needs its own
    // branch here or the two vals are not definitely assigned.
    when (userCapabilityProgress) {
        UserCapabilityProgressGQL.BelowTarget -> {
            textColor = BelowTargetTextColor
            backgroundColor = CourseStatusRed
        }

        UserCapabilityProgressGQL.TargetMet -> {
            textColor = TargetMetTextColor
            backgroundColor = CourseStatusGreen
        }

        UserCapabilityProgressGQL.AboveTarget -> {
            textColor = AboveTargetTextColor
            backgroundColor = AboveTargetBackgroundColor
        }
    }

    // clearAndSetSemantics drops the children's semantics and announces one description instead; a
    // title "Progress" with value "X" is read as "Progress X".
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .clearAndSetSemantics { contentDescription = "$title $value" }
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.gray_text),
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        // The outer top padding separates the badge from the title. The background comes after it,
        // so the rounded fill covers only the rest, and the inner padding insets the text inside
        // that pill.
        Text(
            text = value,
            color = textColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            modifier = Modifier
                .padding(top = 7.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp)
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(id = R.color.color_notification_item_border),
        )
    }
}

@Composable
fun renderCapabilityDetails(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: SkillDetailsViewModel,
    modifier: Modifier
) {

    // collectAsState recomposes this screen on each new uiState emission; every read below goes
    // through .value.
    val uiModel =
        viewModel.uiState.collectAsState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_background))
            .verticalScroll(rememberScrollState())
    ) {
        // The first padding is the card's outer margin, with 60dp at the bottom. The clip rounds
        // the surface painted by background, and the last padding insets the rows inside the card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 60.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(SurfaceColor)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {

            // Only an explicit true shows the spinner; any other value falls through to the detail
            // rows.
            if (uiModel.value.isLoading == true) {
                CircularProgressIndicator()
            } else {
                // The lookup order sets priority: a skill found as critical is never shown as a
                // skill to develop or as a declared skill.
                if (sharedViewModel.findCriticalSkillWithProficiency(uiModel.value.skillId) != null) {
                    val skillWithPair = sharedViewModel.findCriticalSkillWithProficiency(
                        uiModel.value.skillId
                    )
                    skillWithPair?.let {
                        // Maps the progress value to the localization key shown in the badge; the
                        // same progress also chooses the badge colours in renderProgressRow.
                        val progressResourceId = when (skillWithPair.second.progress) {
                            UserCapabilityProgressGQL.BelowTarget -> "EPM.RatingAssessment.BelowExpectations"
                            UserCapabilityProgressGQL.TargetMet -> "EPM.RatingAssessment.ExpectationsMet"
                            UserCapabilityProgressGQL.AboveTarget -> "EPM.RatingAssessment.AboveExpectations"
                        }

                        renderProgressRow(
                            title = sharedViewModel.getLocalizedString("Progress"),
                            value = sharedViewModel.getSanitizedLocalizedString(progressResourceId),
                            userCapabilityProgress = skillWithPair.second.progress
                        )

                        Spacer(modifier = Modifier.padding(top = 16.dp))

                        // The first element of the pair holds the user's current proficiency text.
                        renderDetailRow(
                            title = sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
                            description = skillWithPair.first
                        )

                        Spacer(modifier = Modifier.padding(top = 16.dp))

                        renderDetailRow(
                            title = sharedViewModel.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.TargetProficiency"),
                            description = sharedViewModel.getProficiencyLevelName(
                                skillWithPair.second.target ?: -1
                            )
                        )

                        Spacer(modifier = Modifier.padding(top = 16.dp))
                    }

                } else if (sharedViewModel.findSkillToDevelopWithProficiency(uiModel.value.skillId) != null) {
                    // A skill to develop shows only the current proficiency row, without progress
                    // or target.
                    val result = sharedViewModel.findSkillToDevelopWithProficiency(
                        uiModel.value.skillId
                    )
                    result?.let {
                        renderDetailRow(
                            title = sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
                            description = result.first
                        )
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                    }
                } else if (sharedViewModel.findDeclaredSkillWithProficiency(uiModel.value.skillId) != null
                ) {
                    // A declared skill likewise shows only the current proficiency row.
                    val result = sharedViewModel.findDeclaredSkillWithProficiency(
                        uiModel.value.skillId
                    )

                    result?.let {
                        renderDetailRow(
                            title = sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
                            description = result.first
                        )
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                    }
                }

                // These three rows render after whichever lookup matched, and also when none
                // matched.
                renderDetailRow(
                    title = sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.SkillID"),
                    description = uiModel.value.skillId
                )
                Spacer(modifier = Modifier.padding(top = 16.dp))
                renderDetailRow(
                    title = sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.Category"),
                    description = uiModel.value.category
                )
                Spacer(modifier = Modifier.padding(top = 16.dp))
                renderDetailRow(
                    title = sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.Status"),
                    description = uiModel.value.status
                )
            }
        }
    }
}
