/*
 * Composable body for one entry of a lazy skill list. It picks the skill at the index and draws a
 * SkillRow wired to the navigation callbacks and a view-model click action.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.skills.SkillGQL

class SkillItemContent(
    private val skills: List<SkillGQL>,
    private val itemContent: SkillItemCallbacks,
    private val actions: SkillSearchViewModel

) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val skill = skills[index]
        // Keyed on the view model and the skill, the same lambda survives recompositions until
        // either of them changes.
        val onActionClick = remember(actions, skill) {
            {
                actions.onActionClicked(skill)
            }
        }
        SkillRow(
            skill = skill,
            itemTypeList = true,
            navigationCallback = itemContent,
            onActionClick = onActionClick
        )
    }
}
