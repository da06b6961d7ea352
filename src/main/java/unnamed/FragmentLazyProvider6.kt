/*
 * Lazily supplies a value for one of two fragment types, chosen by kind. Kind 0 treats the owner
 * as a GoalParentFragment and returns its localized goals label, or the res_goal string when the
 * preference or any step of the chain is null. Any other kind treats the owner as a
 * SkillDetailsFragment and gets a DefaultViewModel from its store, factory and default creation
 * extras.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalParentFragment
import com.zalnovik.learning.skills.details.SkillDetailsFragment

class FragmentLazyProvider6(
    private val owner: Fragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // If the owner's actual class does not match the kind, this cast throws
                // ClassCastException.
                val fragment = owner as GoalParentFragment
                val value = fragment.goalPreference.value
                return value?.localizations?.goals?.localization
                    ?: fragment.getString(R.string.res_goal)
            }
            else -> {
                val fragment = owner as SkillDetailsFragment
                val factory = fragment.viewModelFactory
                val store = fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val impl = ViewModelProviderFactory.create(store, factory, extras, DefaultViewModel::class.java, "modelClass")
                val key = ClassNameResolver.qualifiedNameOf(DefaultViewModel::class)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The lookup key is the default-key prefix followed by the qualified class name,
                // which is why a class without one is rejected above.
                return impl.getViewModel(DefaultViewModel::class, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key)
            }
        }
    }
}
