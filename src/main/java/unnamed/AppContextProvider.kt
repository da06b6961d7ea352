/*
 * Creates a new NotificationHelper on each get() call from the context holder's instance, cast to
 * LearningApp.
 */
package unnamed

import com.zalnovik.learning.LearningApp

class AppContextProvider(
    mainActivityUi: ServiceModule,
    private val contextHolder: ContextHolder
) : InjectedProvider<NotificationHelper> {
    override fun get(): NotificationHelper {
        val context = this.contextHolder.instance as LearningApp
        return NotificationHelper(context)
    }
}
