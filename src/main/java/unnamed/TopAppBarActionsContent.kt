/*
 * Draws the top app bar's edit-skills action only when the developing-skills list is non-empty and
 * the user's skills permissions allow editing. A missing permissions target counts as no edit
 * rights.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope

class TopAppBarActionsContent(
    private val skillsState: DevelopingSkillsUiState,
    private val skillsRepository: SkillsDashboardViewModel,
    private val onEditSkills: SkillRepository,
) : Function3<RowScope, y00, Int, Unit> {
    override fun invoke(scope: RowScope, composer: y00, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.x()
        } else if (!skillsState.developingSkillsList.isNullOrEmpty() && skillsRepository.user.skillsPermissions.target?.canEdit == true) {
            composer.J(1729945677)
            // A new ActionCallback for onEditSkills is built and passed to composer.C when
            // composer.k reports a change or composer.f() returns y00.a.a. Otherwise the stored
            // callback is reused.
            val callbackChanged = composer.k(onEditSkills)
            var callback = composer.f()
            if (callbackChanged || callback == y00.a.a) {
                callback = ActionCallback(onEditSkills, 1)
                composer.C(callback)
            }
            val onClick = callback as () -> Unit
            composer.B()
            fc1.a(onClick, null, false, null, null, SkillsIcons.EDIT, composer, 196608, 30)
        }
    }
}
