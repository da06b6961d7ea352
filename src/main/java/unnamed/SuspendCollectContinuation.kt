/*
 * Keeps the suspended state of SkillsDashboardViewModel.collectDeclaredRatings: the step label,
 * the last result, a flags word and locals such as a cache entry, items and a millisecond time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCollectContinuation(
    val owner: SkillsDashboardViewModel,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var parent: SkillsDashboardViewModel? = null

    var label: Int = 0

    var result: Any? = null

    var resultFlags: Int = 0

    var cache: CacheEntry? = null

    var items: Iterable<*>? = null

    var timeMillis: Long = 0L

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // stores the raw result value, not a Result wrapper
        this.result = result.value
        resultFlags = resultFlags or Int.MIN_VALUE
        // Resumes by calling collectDeclaredRatings again with this object as its continuation and
        // null for the other argument.
        return SkillsDashboardViewModel.collectDeclaredRatings(owner, null, this)
    }
}
