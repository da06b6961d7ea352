/*
 * Does one of three things to an untyped target, chosen by kind. Kind 0 fetches a
 * TrainingViewModel scoped to the fragment's activity. Kind 1 sets a boolean state to true. Any
 * other kind fetches a SharedViewModel scoped to a navigation entry. Both lookups build a provider
 * from a store, the fragment's factory and creation extras, then fetch by a key built from the
 * class name.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment

class SetStateFalseAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
        // The target must be a CreateUpdateTaskTargetFragment. If kind does not match the target's
        // type, the cast throws.
        0 -> {
            val fragment = target as CreateUpdateTaskTargetFragment
            val activity: FragmentActivity = fragment.requireActivity()
            val factory = fragment.viewModelFactory
            val store = ActivityStores.storeOf(activity, "owner", factory, "factory")
            val extras = ActivityExtras.extrasOf(activity, "owner", store, "store")
            val provider = ModelLookups.create(store, factory, extras, TrainingViewModel::class.java, "modelClass")
            val modelClass = ModelClasses.kotlinClassOf(TrainingViewModel::class.java, "modelClass", "modelClass")
            // A class without a canonical name, such as a local or anonymous class, is rejected.
            val className = ClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val fragmentViewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as TrainingViewModel
            fragmentViewModel
        }
        1 -> {
            // Stores true and returns Unit, so every branch returns a non-null value.
            val mutableState = target as SettableState<Boolean>
            val newValue = true
            mutableState.value = newValue
            Unit
        }
        else -> {
            val fragment = target as UnifiedCurriculumDetailFragment
            // The store comes from the back stack entry for the id in navGraphId. That value must
            // be a Number.
            val entry = NavControllers.find(fragment).entryFor((fragment.navGraphId.value as Number).toInt())
            val factory = fragment.viewModelFactory
            val store = entry.viewModelStore
            val extras = EntryExtras.extrasOf(entry, "owner", store, "store")
            val provider = ModelLookups.create(store, factory, extras, SharedViewModel::class.java, "modelClass")
            val modelClass = ModelClasses.kotlinClassOf(SharedViewModel::class.java, "modelClass", "modelClass")
            val className = ClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val fragmentViewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as SharedViewModel
            fragmentViewModel
        }
    }
    }
}
