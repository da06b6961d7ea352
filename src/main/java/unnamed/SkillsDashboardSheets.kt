/*
 * Bottom sheets and an empty-state view for the skills dashboard. SkillsSheet reads the
 * proficiency levels from the view model's flow, lists those at or above a target and reports the
 * picked level's sequence. SuggestedSkillActionsSheet builds its rows from whether the skill is
 * already being developed and reports the chosen RecommendationAction. Both sheets leave hiding
 * and dismissal to the caller's callbacks and SheetState. ModalBottomSheet and SheetState are
 * experimental Material 3 API, so the file opts in.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

/**
 * The dashboard's full-screen message (offline, or the skills could not be loaded).
 */
@Composable
fun EmptyStateView(modifier: Modifier, title: String, description: String, icon: Painter) {
    // Content is centred horizontally with a 24dp inset, and the icon has no content description.
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(96.dp))
        Text(text = title, modifier = Modifier.padding(top = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(text = description, modifier = Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
    }
}

/**
 * A skill to develop's aspirational proficiency: one row per proficiency level (by sequence); [onSelect]
 * gets the chosen level's sequence. Levels below the skill's critical target are not offered.
 */
@Composable
fun SkillsSheet(
    viewModel: SkillsDashboardViewModel,
    developingSkill: UserSkillToDevelopGQL,
    target: Int?,
    onDismissRequest: () -> Unit,
    onHide: () -> Unit,
    onSelect: (Int) -> Unit,
    sheetState: SheetState,
) {
    // Collecting the levels as state recomposes the sheet when they arrive. A null list shows only
    // the title.
    val levels = viewModel.proficiencyLevelsState.collectAsState().value.orEmpty()
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        Text(
            text = developingSkill.name,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // A null target or null sequence counts as 0, so with no target every level with a
        // non-negative sequence is shown. With target 3 and levels 1 to 5, only 3, 4 and 5 appear.
        levels.filter { (it.sequence ?: 0) >= (target ?: 0) }.forEach { level ->
            val selected = developingSkill.aspirationalProficiency == level.sequence
            // The level equal to the skill's aspirational proficiency gets a trailing check. A
            // level with no sequence cannot be picked, so tapping it calls onHide instead of
            // onSelect.
            Text(
                text = (level.name ?: "-") + if (selected) " ✓" else "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { level.sequence?.let(onSelect) ?: onHide() }
                    .padding(horizontal = 24.dp, vertical = 14.dp)
            )
        }
    }
}

/**
 * A suggested skill's actions: develop it (unless it already is), add it to the declared skills, hide the
 * suggestion or remove it; [onAction] gets the chosen action.
 */
@Composable
fun SuggestedSkillActionsSheet(
    viewModel: SkillsDashboardViewModel,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onHide: () -> Unit,
    onAction: (RecommendationAction) -> Unit,
    isInDevelopList: Boolean,
) {
    // Rows are built in a fixed order, each an action paired with a localization key. The develop
    // row is left out when the skill is already in the develop list, which leaves three rows
    // instead of four.
    val actions = buildList {
        if (!isInDevelopList) add(RecommendationAction.ADD_OR_MOVE_TO_DEVELOP to "EPM.TalentProfile.WantToDevelop")
        add(RecommendationAction.ADD_OR_MOVE_TO_DECLARED to "EPM.TalentProfile.AddToProfile")
        add(RecommendationAction.HIDE_RECOMMENDATION to "EPM.TalentProfile.HideRecommendations")
        add(RecommendationAction.REMOVE to "EPM.TalentProfile.Remove")
    }
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        // Keys are resolved through the view model at composition time. A tap passes only the
        // paired action to onAction, and closing the sheet is up to the caller.
        actions.forEach { (action, key) ->
            Text(
                text = viewModel.getSanitizedLocalizedString(key),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(action) }
                    .padding(horizontal = 24.dp, vertical = 14.dp)
            )
        }
    }
}
