/*
 * Builds a new DownloadManagerHelper on each get call, using the held context cast to LearningApp.
 */
package unnamed

import com.zalnovik.learning.LearningApp

class ContextBoundProvider(
    userHolder: UserHolder,
    val applicationProvider: ContextHolder
) : InjectedProvider {
    override fun get(): Any {
        // The cast throws ClassCastException if the context is not a LearningApp.
        val learningApp = applicationProvider.context as LearningApp
        return DownloadManagerHelper(learningApp)
    }
}
