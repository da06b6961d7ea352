/*
 * Returns one of two values depending on fragmentType, and arg must be the matching fragment or
 * the cast throws ClassCastException. Type 0 gets the MainActivityViewModel held in the activity's
 * store, built with the CreateCheckInsFragment's factory. Any other type builds a key from the
 * TopicDetailFragment's user uniqueKey and "goal".
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class CheckInsViewModelSupplier(
    private val arg: Fragment,
    private val fragmentType: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (fragmentType) {
            0 -> {
                val fragment = arg as CreateCheckInsFragment
                val factory = fragment.viewModelFactory
                // Scoping to the activity's store shares one MainActivityViewModel across its
                // fragments. requireActivity throws if the fragment is detached.
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                // Obtain ViewModel based on the common ViewModelStoreOwner
                val store = owner.viewModelStore
                // Uses the activity's default creation extras when it provides them, otherwise an
                // empty set.
                val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val provider = ViewModelProvider(store, factory, defaultExtras)
                // If the store already holds this view model, that instance is returned and the
                // factory is not called.
                provider.get(MainActivityViewModel::class)
            }
            else -> {
                // Every fragmentType other than 0 lands here, including negative values.
                val fragment = arg as TopicDetailFragment
                val viewModel: MainActivityViewModel = fragment.viewModel
                KeyBuilder.build(viewModel.user.uniqueKey, "goal")
            }
        }
    }
}
