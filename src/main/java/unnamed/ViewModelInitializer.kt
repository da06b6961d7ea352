/*
 * Supplies an object chosen by an integer selector.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.services.lxp.LXPGlobalSearchService

internal class ViewModelInitializer(val receiver: Any?, val viewModelClass: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Selector 0 returns a MainActivityViewModel. Any other value returns the instance of the
        // LXPGlobalSearchService receiver, so receiver must match the selector.
        when (viewModelClass) {
            0 -> {
                val fragment: CheckInGoalFilterFragment = receiver as CheckInGoalFilterFragment
                val activity: FragmentActivity = (receiver
                        as CheckInGoalFilterFragment).requireActivity()
                val factory: ViewModelProvider.Factory = fragment.viewModelFactory
                // The view model is scoped to the fragment's activity, so fragments of that
                // activity share one instance. requireActivity throws if the fragment is not
                // attached.
                val vm1: MainActivityViewModel =
                    ViewModelProvider(activity, factory).get(MainActivityViewModel::class.java)
                return vm1
            }
        }
        return (receiver as LXPGlobalSearchService).instance
    }
}
