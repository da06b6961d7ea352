/*
 * Acts as a function object whose kind chooses what invoke does with target. Kind 0 gets a
 * GoalFormViewModel from the fragment's own store. Kind 1 gets a SharedViewModel from the store of
 * a navigation back-stack entry, so everything scoped to that entry shares it. Any other kind sets
 * a Boolean state to true and returns Unit. Both lookups use ViewModelProvider's default key
 * prefix plus the canonical class name, so they match instances requested with the default key.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

class LazyViewModelSupplier(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : () -> Any {

    /**
     * kind has to match target's real type; for example, kind 0 with an LxpPathwayDetailFragment
     * fails with a ClassCastException at the cast.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = target as CreateUpdateGoalFragment
            val factory = fragment.viewModelFactory
            val viewModelStore = fragment.viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val provider = ViewModelProviderOutlines.create(
                viewModelStore,
                factory,
                extras,
                GoalFormViewModel::class.java,
                "modelClass"
            )
            val modelClass = ModelClassOutlines.kotlinClass(GoalFormViewModel::class.java, "modelClass", "modelClass")
            // Local and anonymous classes have no canonical name, so they end in the
            // IllegalArgumentException instead of a key.
            val canonicalName = KClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as GoalFormViewModel
        }
        1 -> {
            val fragment = target as LxpPathwayDetailFragment
            // The destination id comes from pathwayStateLazy's value as an Int. getBackStackEntry
            // throws if that destination is not on the back stack.
            val backStackEntry = fragment.findNavController().getBackStackEntry((fragment.pathwayStateLazy.value as Number).toInt())
            val factory = fragment.viewModelFactory
            val viewModelStore = backStackEntry.viewModelStore
            val extras = CreationExtrasOutlines.defaultExtras(backStackEntry, "owner", viewModelStore, "store")
            val provider = ViewModelProviderOutlines.create(
                viewModelStore,
                factory,
                extras,
                SharedViewModel::class.java,
                "modelClass"
            )
            val modelClass = ModelClassOutlines.kotlinClass(SharedViewModel::class.java, "modelClass", "modelClass")
            val canonicalName = KClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as SharedViewModel
        }
        else -> {
            val state = target as MutableValueState<Boolean>
            state.value = true
            Unit
        }
    }
}
