/*
 * Adds one lazy list row per skill in uiState.searchedSkills, each drawn by SkillListItemContent2
 * under one shared content type.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.zalnovik.learning.models.skills.SkillGQL

fun LazyListScope.SkillsLazyListContent(
    uiState: SearchUiState,
    skills: List<SkillGQL>,
    onSkillAction: (SkillGQL?, SelectionMode?) -> Unit,
    onSkillClick: SkillSearchViewModel
) {
    // Rows come only from uiState; the skills parameter is just passed to each row.
    val listItems = uiState.searchedSkills

    itemsIndexed(
        items = listItems,
        contentType = { _, _ -> "SkillsMapItemContent" },
    ) { _, item ->
        SkillListItemContent2(item,skills,onSkillAction,onSkillClick)
    }
}
