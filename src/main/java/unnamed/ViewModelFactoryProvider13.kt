/*
 * Returns the activity's default view model factory on each invocation.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.scope.RetainedScopeActivity

class ViewModelFactoryProvider13(
    private val activity: RetainedScopeActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
