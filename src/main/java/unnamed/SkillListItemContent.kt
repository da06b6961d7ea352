/*
 * Shows the skill at index as an unselected row and renders nothing when a selected skill has the
 * same id.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.skills.SkillGQL

@Composable
fun SkillListItemContent(
    index: Int,
    skills: List<SkillGQL>,
    selectedSkills: List<SkillGQL>,
    actions: SkillActions,
    selectionHandler: SkillSearchViewModel
) {
    val skill = skills[index]
    if (!selectedSkills.any { it.id == skill.id }) {
        // Remembered per handler and skill, so recompositions reuse one action until either of
        // them changes.
        val toggleAction = remember(selectionHandler, skill) {
            SkillPrependAction(selectionHandler, skill)
        }
        SkillRowComposables.SkillRow(skill, false, actions) { toggleAction.invoke() }
    }
}
