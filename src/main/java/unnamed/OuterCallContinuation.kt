/*
 * Runs the paging source's load with null and ignores its own argument.
 */
package unnamed

class OuterCallContinuation(
    val outer: TeamMemberPagingSource,
) {
    suspend fun invokeSuspend(x: Any?): Any? {
        return outer.load(null)
    }
}
