/*
 * Obtains a view model through a resolver built from a store, a factory and creation extras. The
 * model is looked up under the default key prefix plus the model class's qualified name. Variant 0
 * uses the host activity's store for an align-goal model. Variant 1 picks a user-list,
 * pathway-detail or journey-detail model from the current navigation destination and starts a load
 * with the list arguments' id. Any other variant uses a navigation back-stack entry's store for a
 * detail model. Each branch casts the wrapped fragment to its own type, so a mismatched pairing
 * throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.lxp.userList.LxpUserListFragment

// Resolves the view model for the wrapped fragment; the variant selects which fragment it is.
class ViewModelFactoryProvider6(
    private val fragment: Fragment,
    private val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val fragment = this.fragment as AlignGoalFragment
                val activity = fragment.requireActivity()
                val factory = fragment.viewModelFactory
                // The store and extras come from the host activity rather than the fragment, while
                // the factory is the fragment's.
                val store = ActivityStoreCheck.storeOf(activity, "owner", factory, "factory")
                val extras = ActivityExtrasCheck.extrasOf(activity, "owner", store, "store")
                val resolver = ModelResolverFactory.create(store, factory, extras, AlignGoalViewModel::class.java, "modelClass")
                val modelClass = ModelClassMapping.kotlinClassOf(AlignGoalViewModel::class.java, "modelClass", "modelClass")
                // A class without a qualified name aborts here, because the lookup key needs that
                // name.
                val name = ClassNames.qualifiedName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // For example, qualified name x.Y gives key
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:x.Y".
                resolver.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as AlignGoalViewModel
            }
            1 -> {
                val fragment = this.fragment as LxpUserListFragment
                // A null current destination gives a null id, which matches neither detail
                // destination and so falls to the user-list case.
                val destination = NavControllers.find(fragment).currentDestination()
                // This stays null unless the user-list model is chosen; the pathway and journey
                // branches only trigger loads.
                var result: Any? = null
                val destinationId = destination?.destinationId
                if (destinationId != R.id.lxpJourneyDetail) {
                    if (destinationId != R.id.lxpPathwayDetail) {
                        val factory = fragment.viewModelFactory
                        // These branches use the fragment's own store and creation extras, not the
                        // activity's.
                        val store = fragment.viewModelStore
                        val extras = fragment.defaultViewModelCreationExtras
                        val resolver = ModelResolverFactory.create(store, factory, extras, LxpUserListViewModel::class.java, "modelClass")
                        val modelClass = ModelClassMapping.kotlinClassOf(LxpUserListViewModel::class.java, "modelClass", "modelClass")
                        val name = ClassNames.qualifiedName(modelClass)
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        val viewModel = resolver.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as LxpUserListViewModel
                        result = viewModel
                        // Each invocation on this path starts a user load for the list arguments'
                        // id.
                        LxpUserListViewModel.loadUsers(viewModel, fragment.userListArgs().id)
                    } else {
                        // On the pathway detail destination, the pathway model is resolved and
                        // asked to load the pathway for the list arguments' id.
                        val factory = fragment.viewModelFactory
                        val store = fragment.viewModelStore
                        val extras = fragment.defaultViewModelCreationExtras
                        val resolver = ModelResolverFactory.create(store, factory, extras, PathwayDetailViewModel::class.java, "modelClass")
                        val modelClass = ModelClassMapping.kotlinClassOf(PathwayDetailViewModel::class.java, "modelClass", "modelClass")
                        val name = ClassNames.qualifiedName(modelClass)
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        (resolver.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as PathwayDetailViewModel)
                            .loadPathway(fragment.userListArgs().id)
                    }
                } else {
                    // On the journey detail destination, the journey model is resolved from the
                    // fragment's store and given the list arguments' id to load.
                    val factory = fragment.viewModelFactory
                    val store = fragment.viewModelStore
                    val extras = fragment.defaultViewModelCreationExtras
                    val resolver = ModelResolverFactory.create(store, factory, extras, JourneyDetailViewModel::class.java, "modelClass")
                    val modelClass = ModelClassMapping.kotlinClassOf(JourneyDetailViewModel::class.java, "modelClass", "modelClass")
                    val name = ClassNames.qualifiedName(modelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    (resolver.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as JourneyDetailViewModel)
                        .loadJourney(fragment.userListArgs().id, "")
                }
                // Non-null only when the user-list branch ran.
                result
            }
            else -> {
                val fragment = this.fragment as UnifiedLoDetailFragment
                // navGraphId's value is cast to Number and converted to Int to select the
                // back-stack entry; a non-Number value throws ClassCastException.
                val entry = NavControllers.find(fragment).backStackEntry((fragment.navGraphId.value as Number).toInt())
                val factory = fragment.viewModelFactory
                // The store comes from the back-stack entry, while the factory is still the
                // fragment's.
                val store = entry.viewModelStore
                val extras = EntryExtrasCheck.extrasOf(entry, "owner", store, "store")
                val resolver = ModelResolverFactory.create(store, factory, extras, UnifiedLoDetailViewModel::class.java, "modelClass")
                val modelClass = ModelClassMapping.kotlinClassOf(UnifiedLoDetailViewModel::class.java, "modelClass", "modelClass")
                val name = ClassNames.qualifiedName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                resolver.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as UnifiedLoDetailViewModel
            }
        }
    }
}
