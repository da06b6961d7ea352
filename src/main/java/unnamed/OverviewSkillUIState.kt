/*
 * Immutable skill state; new instances default to loading with an empty skillId.
 */
package unnamed

data class OverviewSkillUIState(
    val isLoading: Boolean? = true,
    val skillId: String = "",
    val category: String? = null,
    val status: String? = null
)
