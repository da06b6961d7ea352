package unnamed

import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

class SkillActionErrorHandler(
    private val action: GenericBottomSheetListCompose,
    private val repository: SkillRepository,
    private val skill: UserSkillToDevelopGQL,
    private val stateHolder: SyncRepository2,
    private val aspirationalFlag: MutableState3,
    private val removeFlag: MutableState3,
    private val visibleFlag: MutableState3
) : (Throwable) -> Unit {

    /**
     * The error itself is not read; only the action id decides the branch.
     */
    override fun invoke(error: Throwable) {
        val proficiencyAction = action.actionId
        if (proficiencyAction == "SET_ASPIRATIONAL_PROFICIENCY") {
            aspirationalFlag.value = true
        } else if (proficiencyAction == "REMOVE") {
            removeFlag.value = true
        } else {
            // Any other action id is passed on unchanged with "DEVELOPING", and a null skill id
            // becomes an empty string.
            val setUserCatalogSkillSelfRatingNavigation = repository.setUserCatalogSkillSelfRatingNavigation
            val skillId = skill.id ?: ""
            setUserCatalogSkillSelfRatingNavigation.invoke(
                skillId,
                proficiencyAction,
                "DEVELOPING"
            )
        }
        // visibleFlag is cleared only when stateHolder is not active.
        if (!stateHolder.isActive()) {
            visibleFlag.value = false
        }
    }
}
