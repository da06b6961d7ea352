/*
 * Provider whose get casts the held instance to LearningApp, throwing if it is anything else, and
 * wraps it in a new AppContextComponent.
 */
package unnamed

import com.zalnovik.learning.LearningApp

class ContextProviderFactory2(colorFactory: ServiceModule, val contextHolder: ContextHolder) : InjectedProvider<Any> {
    override fun get(): Any {
        val context = contextHolder.instance as LearningApp
        return AppContextComponent(context)
    }
}
