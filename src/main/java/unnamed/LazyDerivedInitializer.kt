/*
 * Computes one of several values on demand, chosen by kind, from an owner object of the matching
 * type. Each branch casts owner, so an owner that does not fit the kind throws ClassCastException
 * when invoked.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizQuestionListFragment

class LazyDerivedInitializer(private val owner: Any, private val kind: Int) : (() -> Any?) {
    override fun invoke(): Any? {
        // Kinds 0 to 3 are handled one by one; any other value returns whether iLTRoles is
        // non-empty.
        return when (kind) {
            0 -> listOf((owner as ChoiceItem.FetcherFactory))
            // Yields null when the preference data or its target preferences are missing.
            1 -> (owner as CreateUpdateTaskTargetFragment).getGoalPreferenceData()?.targetPreferences?.includeStretch
            // Comparing with true turns a missing value into false.
            2 -> (owner as GoalDetailsFragment).getGoalPreferenceData()?.localizations?.targets?.included == true
            3 -> {
                val fragment = owner as LxpQuizQuestionListFragment
                // The back stack entry is looked up by the destination id held in quizArgs, so the
                // view model is scoped to that entry rather than to the fragment.
                val backStackEntry = FragmentExtensionsKt.findNavController(fragment).getBackStackEntry(
                    (fragment.quizArgs.value as Number).toInt()
                )
                val provider = ViewModelProviderFactory.create(
                    backStackEntry.viewModelStore,
                    fragment.viewModelFactory,
                    backStackEntry.defaultViewModelCreationExtras,
                    LxpQuizCardViewModel::class.java,
                    "modelClass"
                )
                val modelClass = LxpQuizCardViewModel::class
                val canonicalName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the same form as the default key used by androidx ViewModelProvider,
                // so other default lookups of this class on that entry get the same instance.
                provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
            }
            else -> (owner as LxpDetailViewModel).user.permissions.target.lms.target.iLTRoles.isEmpty().not()
        }
    }
}
