/*
 * Creates a LearningAppService around the application held by appHolder on every get call; the
 * injector argument is never used.
 */
package unnamed

import com.zalnovik.learning.LearningApp

class LearningAppProvider(injector : AppModule, val appHolder: InstanceHolder) : InjectedProvider<LearningAppService> {
    override fun get(): LearningAppService {
        val app = appHolder.instance as LearningApp
        return LearningAppService(app)
    }
}
