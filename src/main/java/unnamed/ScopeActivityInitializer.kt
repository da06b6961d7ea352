/*
 * Calls currentKoinScope, then registerContextClass, on the activity, then throws
 * NullPointerException rather than returning.
 */
package unnamed

import org.koin.androidx.scope.ScopeActivity

class ScopeActivityInitializer(@JvmField val activity: ScopeActivity) : Function0<Any?> {
    override fun invoke(): Any? {
        currentKoinScope(activity)
        registerContextClass(activity)
        // This lambda never returns a value.
        throw NullPointerException()
    }
}
