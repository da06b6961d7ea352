/*
 * Renders one skill card in Compose from values fixed at construction plus shared MutableState
 * flags. The top row shows an optional progress pill, colored by the skill's progress, and the
 * skill name, with an overflow button while the view model is not loading. Setting showSheet opens
 * an actions sheet whose callbacks receive the same showSheet, showDetails and showConfirm states,
 * so those states carry changes between the card, the sheet and the caller. The bottom row shows
 * the category's predicted proficiency and, in progress or aspirational mode, a second proficiency
 * column. A pending offline flag is turned into a single toast.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ColumnScope

/**
 * Each instance binds one skill and its labels, while the MutableState fields are shared with the
 * caller, so writes made here (resetting the offline flag, opening or closing the sheet) are seen
 * by whoever holds them.
 */
internal class SkillCardContent(
    private val offlineShown: MutableState<Boolean>,
    private val viewModel: SkillsDashboardViewModel,
    private val coroutineScope: CoroutineScope,
    private val skillActions: ScreenSyncRepository,
    private val aspirational: Boolean,
    private val skillRepository: SkillRepository,
    private val skill: UserSkillToDevelopGQL,
    private val showProgress: Boolean,
    private val progressLabel: String,
    private val showSheet: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val showConfirm: MutableState<Boolean>,
    private val categoryName: String,
    private val predictedProficiency: UserSkillsPredictedProficiencyGQL?,
    private val aspirationalLevel: String,
    private val currentLevel: String,
    private val proficiencyLabel: String,
) : Function3<ColumnScope, Composer?, Int?, Unit> {
    /**
     * The scope, composer and flags arguments are not read; the output depends only on constructor
     * values, the state flags and the view model's isLoading flow.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer?,
        flags: Int?,
    ) {

        // Resetting the flag right after the toast stops the next recomposition from showing it
        // again.
        if (offlineShown.value) {
            showToast(stringResource(id = R.string.you_re_currently_offline))
            offlineShown.value = false
        }

        // Background is applied before padding, so the white shape covers the whole padded 16.dp
        // area and not just the content.
        Column(
            modifier = Modifier
                .background(Color.White, shape = RECTANGLE_SHAPE)
                .padding(16.dp)
        ) {
            // SpaceBetween pushes the text column and the overflow button to opposite ends of the
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Weight 1f gives this column all the width left over after the overflow button,
                // which keeps the button at the row's end.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The pill appears in progress mode or aspirational mode; the same condition
                    // gates the second proficiency column below, so the two always appear
                    // together.
                    if (showProgress || aspirational) {
                        val progressTextColor: Color
                        val progressBackgroundColor: Color
                        // Each progress value selects a matching text and background color pair,
                        // and both vals are assigned in every branch before the Text reads them.
                        when (skill.progress) {
                            UserCapabilityProgressGQL.BelowTarget -> {
                                progressTextColor = ProgressColors.belowTargetText
                                progressBackgroundColor = ProgressColors.belowTargetBackground
                            }

                            UserCapabilityProgressGQL.TargetMet -> {
                                progressTextColor = ProgressColors.targetMetText
                                progressBackgroundColor = ProgressColors.targetMetBackground
                            }

                            UserCapabilityProgressGQL.AboveTarget -> {
                                progressTextColor = ProgressColors.aboveTargetText
                                progressBackgroundColor = ProgressColors.aboveTargetBackground
                            }
                        }

                        // progressTextColor and 12.sp fill Text's color and fontSize positions
                        // that follow the named modifier.
                        Text(
                            progressLabel,
                            modifier = Modifier
                                .background(progressBackgroundColor, RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            progressTextColor,
                            12.sp,
                            lineHeight = 18.sp,
                        )
                    }

                    // Long skill names are cut to two lines and end with an ellipsis.
                    Text(
                        skill.name,
                        modifier = Modifier.padding(vertical = 2.dp),
                        color = Color.LightGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 19.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                // The overflow button is composed only while isLoading is false; tapping it opens
                // the actions sheet.
                val isLoading by viewModel.isLoading.collectAsState()
                if (!isLoading) {
                    OverflowMenuButton(
                        onClick = { showSheet.value = true },
                        modifier = Modifier.size(24.dp),
                        content = SkillCardComposables.overflowIcon,
                    )
                }

                // The sheet is composed only while showSheet is true; its dismiss lambda sets the
                // flag false, which drops the sheet on the next recomposition.
                if (showSheet.value) {
                    // Keyed on the scope and actions only, so the same callback is reused across
                    // recompositions until one of those changes.
                    val onAction = remember(coroutineScope, skillActions) {
                        SkillActionCallback(coroutineScope, skillActions, showSheet)
                    }
                    // The repository and skill are also keys, so a card rebound to another skill
                    // gets a callback for that skill; the three state holders are not keys.
                    val onOption = remember(coroutineScope, skillActions, skillRepository, skill) {
                        SkillOptionCallback(
                            coroutineScope,
                            skillActions,
                            skillRepository,
                            skill,
                            showDetails,
                            showConfirm,
                            showSheet
                        )
                    }
                    // The aspirational flag is passed through to the sheet unchanged, alongside
                    // the dismiss lambda and both remembered callbacks.
                    ActionsSheet(
                        viewModel,
                        skillActions,
                        { showSheet.value = false },
                        onAction,
                        onOption,
                        aspirational
                    )
                }
            }

            // Both columns carry weight 1f, so they split the row evenly when both are shown; when
            // the second is hidden, the first takes the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 14.dp, bottom = 10.dp)
            ) {
                // Each proficiency column is read out by accessibility services as one element
                Column(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .weight(1f)
                        .semantics(mergeDescendants = true) {}
                ) {
                    Text(
                        categoryName,
                        color = Color.Blue,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                    )

                    // A null predictedProficiency and a null or empty level all display "-": for
                    // example, null gives "-", while "Advanced" is shown as is.
                    val proficiencyLevel = predictedProficiency?.proficiencyLevel
                    val modifiedProficiencyLevel = if (proficiencyLevel.isNullOrEmpty()) "-" else proficiencyLevel
                    Text(
                        modifiedProficiencyLevel,
                        color = Color.LightGray,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // Same mode check as the progress pill, so this column appears exactly when the
                // pill does.
                if (showProgress || aspirational) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 6.dp)
                            .semantics(mergeDescendants = true) {}
                    ) {
                        // Aspirational mode uses its fixed string resource as the heading;
                        // otherwise the proficiencyLabel passed in is shown.
                        Text(
                            if (aspirational) {
                                stringResource(id = R.string.aspirational_proficiency)
                            } else {
                                proficiencyLabel
                            },
                            color = Color.Blue,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                        )
                        // ifEmpty replaces only an empty string with "-", so a blank value such as
                        // " " is drawn unchanged; aspirational mode shows aspirationalLevel,
                        // otherwise currentLevel is shown.
                        Text(
                            if (aspirational) aspirationalLevel.ifEmpty { "-" } else currentLevel.ifEmpty { "-" },
                            color = Color.LightGray,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
