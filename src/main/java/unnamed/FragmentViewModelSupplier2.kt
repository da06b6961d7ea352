/*
 * Supplies a view model on demand for one of two fragments, chosen by kind.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class FragmentViewModelSupplier2(@JvmField val fragment: Fragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // kind 0 expects a CreateCheckInsFragment and any other value expects a
        // TopicDetailFragment; a mismatched fragment throws ClassCastException.
        when (kind) {
            0 -> {
                val owner = fragment as CreateCheckInsFragment
                // The provider returns the instance already stored for this fragment, and uses
                // viewModelFactory only on the first request.
                return ViewModelProvider(owner, owner.viewModelFactory)[CreateCheckInViewModel::class.java]
            }
            else -> {
                val target = fragment as TopicDetailFragment
                val tabsLazy = target.tabsLazy
                // Returns the storage of the value held by tabsLazy rather than a view model
                // created here.
                return (tabsLazy.value as MainActivityViewModel).storage
            }
        }
    }
}
