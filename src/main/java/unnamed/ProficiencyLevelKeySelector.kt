/*
 * Behaviour depends on arg. For 0 the input must be a TwoImageSpan and the result is Unit. For any
 * other value the result is the ProficiencyListData's level.
 */
package unnamed

class ProficiencyLevelKeySelector(
    private val arg: Int,
) : Function1<Any, Any?> {
    override fun invoke(proficiencyListData: Any): Any? {
        return when (arg) {
            0 -> {
                val imageSpan = proficiencyListData as TwoImageSpan
                Unit
            }
            else -> {
                val listData = proficiencyListData as ProficiencyListData
                listData.level
            }
        }
    }
}
