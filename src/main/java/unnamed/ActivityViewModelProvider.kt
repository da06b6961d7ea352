/*
 * On each call, obtains a NoOpSubclass view model from the activity's store, then runs the
 * activity's start check and class registration in that order.
 */
package unnamed

import org.koin.androidx.scope.RetainedScopeActivity

class ActivityViewModelProvider(val activity: RetainedScopeActivity) : () -> Any? {

    override fun invoke(): Any? {
        val activity = this.activity
        val factory = ViewModelFactoryProvider13(activity)
        // Reading value makes the model be created or fetched now.
        ViewModelLazy(NoOpSubclass::class, { activity.viewModelStore }, factory, { activity.defaultViewModelCreationExtras }).value as NoOpSubclass
        ScopeActivityChecks.ensureStarted(activity)
        ContextClassRegistry.registerContextClass(activity)
        ClassNameCache.javaClassName(activity::class)
        throw NullPointerException()
    }
}
