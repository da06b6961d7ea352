/*
 * Lazy initializer whose variant picks the work: it either tears down a playback controller or
 * fetches the activity-scoped MainActivityViewModel from a goal or learnings fragment. Both
 * fragment branches build the store, extras and provider from the activity and the fragment's
 * factory, then request the model under the default key.
 */
package unnamed

import com.zalnovik.learning.goals.GoalParentFragment
import com.zalnovik.learning.transcript.LearningsFragment

/**
 * Variant 0 needs a PlaybackHost and returns Unit. Variant 1 needs a GoalParentFragment and any
 * other variant a LearningsFragment. Both return a MainActivityViewModel.
 */
class ViewModelProviderInitializer(private val target: Any, private val variant: Int) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // Stop, reset and release run in that order on the same controller; the Unit
                // return only signals that teardown finished.
                val controller = (target as PlaybackHost).controller
                controller.stop()
                controller.reset()
                controller.release()
                return Unit
            }
            1 -> {
                val fragment = target as GoalParentFragment
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this must run while the fragment is attached.
                val activity = fragment.requireActivity()
                val viewModelFactory = fragment.viewModelFactory
                // The store and extras come from the activity, and both fragment branches use the
                // same default key. So within one activity they resolve to the same
                // MainActivityViewModel.
                val viewModelStore = ActivityViewModelStores.storeOf(activity, "owner", viewModelFactory, "factory")
                // The extras use the activity as owner together with the store just obtained, so
                // the provider and the store agree on scope.
                val extras = ActivityCreationExtras.extrasOf(activity, "owner", viewModelStore, "store")
                val provider = ViewModelProviders.providerOf(
                    viewModelStore,
                    viewModelFactory,
                    extras,
                    MainActivityViewModel::class.java,
                    "modelClass",
                )
                val modelClass =
                    KotlinClasses.kotlinClassOf(MainActivityViewModel::class.java, "modelClass", "modelClass")
                // A null canonical name makes the whole call throw before any model is requested.
                val canonicalName = ClassNames.canonicalName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the default-key prefix plus the canonical name, which matches the key
                // the other fragment branch uses.
                return provider.getViewModel(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                ) as MainActivityViewModel
            }
            else -> {
                // Same lookup as the goal branch, with the learnings fragment supplying the
                // activity and factory instead.
                val fragment = target as LearningsFragment
                val activity = fragment.requireActivity()
                val viewModelFactory = fragment.viewModelFactory
                // The activity-scoped store here comes from the same helper call as the goal
                // branch, so the two branches differ only in the fragment cast.
                val viewModelStore = ActivityViewModelStores.storeOf(activity, "owner", viewModelFactory, "factory")
                val extras = ActivityCreationExtras.extrasOf(activity, "owner", viewModelStore, "store")
                val provider = ViewModelProviders.providerOf(
                    viewModelStore,
                    viewModelFactory,
                    extras,
                    MainActivityViewModel::class.java,
                    "modelClass",
                )
                val modelClass =
                    KotlinClasses.kotlinClassOf(MainActivityViewModel::class.java, "modelClass", "modelClass")
                val canonicalName = ClassNames.canonicalName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                return provider.getViewModel(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                ) as MainActivityViewModel
            }
        }
    }
}
