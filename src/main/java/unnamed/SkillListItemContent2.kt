/*
 * Draws one row of a lazy skill list. It checks whether itemScope or index changed and may skip
 * the row. Otherwise it looks up the skill, decides whether it is selected, reuses or rebuilds a
 * remembered SkillSelectionToggle click action, and passes everything to SkillRow.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.zalnovik.learning.models.skills.SkillGQL
import kotlin.jvm.internal.Lambda

class SkillListItemContent2(
    val skills: List<SkillGQL>,
    val selectedSkills: List<SkillGQL>,
    val selectionCallback: SkillActions,
    val stateHolder: CapabilityViewModel
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var i: Int
        if ((changed and 6) == 0) {
            i = if (composer.changed(itemScope)) 4 else 2
            i = i or changed
        } else {
            i = changed
        }
        i = if ((changed and 48) == 0) {
            i or if (composer.changed(index)) 32 else 16
        } else {
            i
        }
        // Example: changed = 128 gives i = 130, then 146 when itemScope and index both compare
        // unchanged. Since 146 and 147 equals 146, the row is skipped while the composer is
        // skipping. With changed = 0 and no changes, i is 18 and the row is drawn.
        if ((i and 147) != 146 || !composer.skipping) {
            val skill = skills[index]
            composer.startReplaceGroup(-736842272)
            val list = selectedSkills
            // Selection is matched by id, not by object equality.
            val isSelected = list.firstOrNull { it.id == skill.id } != null
            val selectedCopy = list.toMutableList()
            composer.startReplaceGroup(668981381)
            val invalid = composer.changed(isSelected) or composer.changedInstance(selectedCopy) or
                composer.changedInstance(skill) or composer.changedInstance(stateHolder) or
                composer.changedInstance(selectionCallback)
            var action = composer.rememberedValue()
            // The toggle is rebuilt when any keyed input changed or when nothing has been
            // remembered yet.
            if (invalid || action === Composer.Empty) {
                action = SkillSelectionToggle(isSelected, selectedCopy, stateHolder, skill, selectionCallback)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as () -> Unit
            composer.endReplaceGroup()
            SkillRowComposables.SkillRow(skill, isSelected, selectionCallback, onClick, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
