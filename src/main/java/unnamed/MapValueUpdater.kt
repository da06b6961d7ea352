/*
 * Rebuilds the question list from an incoming map for the current level. Nothing happens while the
 * level is null.
 */
package unnamed

class MapValueUpdater(
    private val viewModel: AssessmentViewModel,
    private val valueState: LiveValue<List<RuntimeQuestion?>>
) : (Any?) -> Unit {

    override fun invoke(newValue: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = newValue as Map<String, Any>?
        val level = viewModel.level.value
        if (level != null) {
            // A null map with a set level throws at the non-null assertion.
            val result = viewModel.buildCurrentQuestions(level, map!!)
            valueState.value = result
        }
    }
}
