/*
 * Index 0 looks up a match group by integer position, and any other index passes the string
 * argument to result as a callback and returns Unit.
 */
package unnamed

class MatchGroupFunction(
    private val result: Any,
    private val index: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(group: Any?): Any? {
        // index selects which of the merged lambdas runs
        return when (index) {
            // Position 0 is the whole match and 1 is the first capturing group.
            0 -> (result as MatchGroupCollection)[group as Int]
            else -> {
                val text = group as String
                (result as (String) -> Any?).invoke(text)
                Unit
            }
        }
    }
}
