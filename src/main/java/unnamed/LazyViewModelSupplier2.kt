/*
 * Computes a value lazily for one of three fragments. Depending on branch, the value is the goal
 * period filter labels, an ActivityHolder wrapping the host activity, or a SocialActionViewModel.
 * owner is cast to the fragment type that the branch expects, so a mismatch throws
 * ClassCastException. Branch 1 calls requireActivity, which throws if the fragment has no activity
 * when invoked.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment

// Lazy value provider; the branch selects which fragment value is produced.
class LazyViewModelSupplier2(
    val owner: androidx.fragment.app.f?,
    val branch: Int
) : () -> Any? {

    override fun invoke(): Any? = when (branch) {
        0 -> (owner as GoalMoreFilterFragment).resources.getStringArray(R.array.goalPeriodFilter)
        1 -> {
            val activity = (owner as HostActivityFragment).requireActivity()
            ActivityHolder(activity)
        }
        else -> {
            val unifiedLoDetailFragment = (owner as UnifiedLoDetailFragment)
            if (!unifiedLoDetailFragment.isFromMultiNav()) {
                Timber.v("Unified LO Detail socialActionViewModel isFromMultiNav is false")
                // Scope the view model to the navigation back stack entry of the graph.
                val backStackEntry = NavigationUtils.findNavController(unifiedLoDetailFragment).getBackStackEntry((unifiedLoDetailFragment.navGraphId.value as Number).toInt())
                val viewModelFactory = unifiedLoDetailFragment.viewModelFactory
                val viewModelStore = backStackEntry.viewModelStore
                val defaultCreationExtras = CreationExtrasHelper.defaultCreationExtras(backStackEntry, "owner", viewModelStore, "store")
                val provider = ViewModelProviderHelper.createProvider(viewModelStore, viewModelFactory, defaultCreationExtras, SocialActionViewModel::class.java, "modelClass")
                // The key is the default key prefix plus the canonical class name. A
                // ViewModelProvider returns the same instance for the same store and key, so every
                // caller scoped to this graph entry shares one SocialActionViewModel.
                val modelClass = KotlinClassHelper.kotlinClass(SocialActionViewModel::class.java, "modelClass", "modelClass")
                // Local and anonymous classes have no canonical name, so they cannot produce a key
                // here.
                val canonicalName = ClassNames.canonicalName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as SocialActionViewModel
            } else {
                Timber.v("Unified LO Detail socialActionViewModel isFromMultiNav is true")
                // In the multi-nav case, the key combines loId with this fragment's hash code.
                // Each fragment instance therefore gets its own view model instead of the
                // graph-scoped shared one.
                FragmentViewModels.getViewModel(
                    unifiedLoDetailFragment,
                    unifiedLoDetailFragment.viewModelFactory,
                    unifiedLoDetailFragment.navArgs.value.loId + unifiedLoDetailFragment.hashCode()
                ) as SocialActionViewModel
            }
        }
    }
}
