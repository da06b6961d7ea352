/*
 * Acts as a no-argument supplier in which kind picks the branch and therefore the cast applied to
 * fragment, so a mismatched kind throws ClassCastException. The second branch finds the back stack
 * entry, then builds a ViewModelProvider from that entry's store and the fragment's factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment

// Supplies either the first goal preference entry of the goal filter, or the view model
// scoped to the back stack entry of the lo detail navigation graph.
class GoalDataSupplier(
    private val fragment: Fragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Yields null when the response or its list is absent, and get(0) throws on an empty list.
        0 -> (fragment as GoalMoreFilterFragment)
            .viewModel.goalPreferenceResponse
            ?.list
            ?.get(0)
        else -> {
            val loDetailFragment = fragment as UnifiedLoDetailFragment
            val navController = NavigationUtils.findNavController(loDetailFragment)
            // The numeric value of themeLazy serves as the id used to look up the back stack
            // entry.
            val navGraphId = (loDetailFragment.themeLazy.value as Number).toInt()
            val navBackStackEntry = navController.getBackStackEntry(navGraphId)
            val viewModelFactory = loDetailFragment.viewModelFactory
            // Using the entry's store scopes the view model to that entry, so callers resolving
            // the same entry share one instance.
            val viewModelStore = navBackStackEntry.viewModelStore
            val creationExtras = CreationExtrasSupport.defaultExtras(navBackStackEntry, "owner", viewModelStore, "store")
            val provider = ViewModelProviderSupport.create(viewModelStore, viewModelFactory, creationExtras, SmartCardPagerViewModel::class.java, "modelClass")
            val modelClass = KClassSupport.toKClass(SmartCardPagerViewModel::class.java, "modelClass", "modelClass")
            val qualifiedName = ClassNameSupport.qualifiedName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches ViewModelProvider's default key format, so this lookup returns the
            // same instance a plain get of SmartCardPagerViewModel from this provider would.
            provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as SmartCardPagerViewModel
        }
    }
}
