/*
 * Supplies a value for a fragment, chosen by kind. Kind 0 gets the ProjectSubmissionViewModel
 * through the LXP detail fragment's store, factory and creation extras. Any other kind returns a
 * string resource from the manage topics fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class ViewModelProviderSupplier(val source: Fragment, val kind: Int) : Any(),
    () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val provider = ViewModelProvider(
                    (source as LXPDetailFragment).viewModelStore,
                    (source as LXPDetailFragment).viewModelFactory,
                    (source as LXPDetailFragment).defaultViewModelCreationExtras
                )
                val modelClass = ProjectSubmissionViewModel::class
                // Local and anonymous classes have no qualified name, so they fail here instead of
                // being looked up.
                val qualifiedName = modelClass.qualifiedName ?: throw IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels"
                )
                // The key is the fixed prefix plus the qualified name, so repeated calls on the
                // same store return the same instance.
                return provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass
                )
            }
            else -> {
                return (source as ManageTopicsFragment).getString(
                    R.string.trainingCollection_continue_learning_active
                )
            }
        }
    }
}
