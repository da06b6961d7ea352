/*
 * Draws a white card for one skill, showing its name, an edit button while the view model's flag
 * is true, and a labelled predicted proficiency level. It reads and writes caller-owned states for
 * the offline toast, the edit dialog and the details view. The dialog's callbacks close it and
 * then run repository work on the supplied coroutine scope.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Color

class SkillProficiencyCard(
	val offlineState: MutableState<Boolean>,
	val skill: SkillGQL,
	val uiState: SkillsDashboardViewModel,
	val scope: CoroutineScope,
	val actions: SyncRepository,
	val navigator: SkillRepository,
	val canAddSkill: Boolean,
	val showEditor: MutableState<Boolean>,
	val showDetails: MutableState<Boolean>,
	val skillName: String,
	val predictedProficiency: UserSkillsPredictedProficiencyGQL?
) : @Composable ColumnScope.() -> Unit {
	@Composable
	override fun invoke(cardScope: ColumnScope) {
		// Clearing the flag right after the toast makes the offline message appear once rather
		// than on every recomposition.
		if (offlineState.value) {
			showToast(stringResource(R.string.you_re_currently_offline))
			offlineState.value = false
		}

		Column(
			modifier = Modifier
				.background(Color.White, ShapeFactories.RECTANGLE_SHAPE)
				.padding(16.dp)
		) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = 2.dp),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				// The weight lets the name take whatever width the edit button leaves, wrapping to
				// two lines and then ellipsizing.
				Text(
					text = skill.name,
					modifier = Modifier
						.padding(bottom = 2.dp)
						.weight(1f),
					color = Color.Blue,
					fontSize = 14.sp,
					fontWeight = FontWeight.Bold,
					lineHeight = 19.sp,
					overflow = TextOverflow.Ellipsis,
					maxLines = 2
				)
				// collectAsState subscribes to the view model's flow, so the button appears or
				// disappears as that value changes.
				if (uiState.predictedProficiencyState.collectAsState().value) {
					IconButton(
						onClick = { showEditor.value = true },
						modifier = Modifier.size(24.dp),
						content = SkillCardComposables.editIcon
					)
				}
				// The dialog is composed only while showEditor is true, and each of its callbacks
				// clears it first so the dialog closes before any launched work finishes.
				if (showEditor.value) {
					SkillEditDialog(
						viewModel = uiState,
						actions = actions,
						onDismissRequest = {
							showEditor.value = false
						},
						onUpdateSkills = {
							showEditor.value = false
							scope.launch {
								actions.sync()
							}
						},
						onRetry = { level ->
							showEditor.value = false
							scope.launch {
								actions.addSkill(skill, level)
								navigator.onSuccess(skill)
								showDetails.value = true
							}
						},
						canAddSkill = canAddSkill
					)
				}
			}
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = 2.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					"$skillName: ",
					color = Color.Gray,
					fontSize = 12.sp,
					lineHeight = 18.sp
				)
				// A null record, a null level or an empty level all show a dash; for example, a
				// level of "" displays "-".
				Text(
					text = predictedProficiency?.proficiencyLevel?.takeIf { !it.isNullOrEmpty() }
						?: "-",
					color = Color.Blue,
					fontSize = 12.sp,
					lineHeight = 18.sp,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
		}
	}
}
