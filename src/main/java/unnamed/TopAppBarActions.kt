/*
 * Draws one top-bar button only when declared skills exist and the user's skills permissions allow
 * editing; a null or empty list, null permissions or no edit right all render nothing.
 */
package unnamed

import com.zalnovik.learning.models.SkillsPermissions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope

class TopAppBarActions(
    val skillsState: DeclaredSkillsState,
    val viewModelHolder: SkillsViewModel,
    val canEditCheck: SkillsNavigator
) {
    @Composable
    operator fun invoke(row: RowScope) {
        if (skillsState.declaredSkills.isNullOrEmpty()) return

        val permissions: SkillsPermissions? = viewModelHolder.user.getSkillsPermissions().getTarget()
        val canEdit = permissions != null && permissions.getCanEdit()
        if (!canEdit) return

        // Keyed on canEditCheck, so the click lambda is reused across recompositions.
        val onClick: () -> Unit = remember(canEditCheck) { { canEditCheck.navigateBack() } }
        ComposeButtonUtils.button(
            onClick = onClick,
            iconContent = addIconContent
        )
    }
}
