/*
 * Delegates to DelayedJobRunner.start with the stored runner and the caller's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoursePresenterJob(
    private val owner: DelayedJobRunner,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DelayedJobRunner.start(owner, scope)
    }
}
