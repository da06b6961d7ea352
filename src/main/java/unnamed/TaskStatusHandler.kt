/*
 * Takes a list of work statuses and reports each one's state to the callback along with a reason
 * string.
 */
package unnamed

class TaskStatusHandler(val source: StatusCallback) : Any(), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<WorkStatus>
        for (item in items) {
            val state = item.state
            // Only ordinals 0 through 5 are handled. Any other ordinal throws, and the remaining
            // items are not reported.
            when (state.ordinal) {
                0 -> {
                    source(state, "")
                }
                1 -> {
                    source(state, "")
                }
                2 -> {
                    source(state, "")
                }
                3 -> {
                    // Only ordinal 3 reads FAILURE_REASON from the output data, falling back to
                    // empty when the key is absent.
                    val reason = item.outputData.getString("FAILURE_REASON") ?: ""
                    source(state, reason)
                }
                4 -> {
                    source(state, "")
                }
                5 -> {
                    source(state, "")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
