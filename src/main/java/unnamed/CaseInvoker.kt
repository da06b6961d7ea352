/*
 * Runs one of four actions on an untyped target, selected by caseIndex. Each case casts the target
 * to the type it expects, so a target that does not match its index throws ClassCastException.
 * Cases 0 and 1 return Unit, case 2 returns the fragment's factory, and the last case returns a
 * view model.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.skills.rate.RateSkillFragment

class CaseInvoker(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = target as LxpQuizCardViewModel
                // The index moves forward only while it is before the last card. With cardCount 5,
                // it stops at 4.
                if (viewModel.selectedIndex.value < viewModel.cardCount - 1) {
                    viewModel.selectedIndex.value++
                }
                Unit
            }
            1 -> {
                val navController = target as NavController
                navController.navigate(R.id.navGoals, null, null)
                Unit
            }
            2 -> {
                val fragment = target as RateSkillFragment
                fragment.viewModelFactory
            }
            else -> {
                val fragment = target as UnifiedCurriculumDetailFragment
                val navController = NavHostFragment.findNavController(fragment)
                // The view model is scoped to the back-stack entry of the fragment's graph, so
                // destinations in that graph share it. getBackStackEntry throws if that graph is
                // not on the back stack.
                val parentEntry = navController.getBackStackEntry(fragment.graphId)
                
                val factory = fragment.viewModelFactory
                val viewModelStore = parentEntry.viewModelStore
                val extras = parentEntry.defaultViewModelCreationExtras
                val viewModelProvider = ViewModelProviderFactory.create(
                    viewModelStore,
                    factory,
                    extras,
                    TrainingDetailViewModel::class.java,
                    "modelClass"
                )
                val providerClass = TrainingDetailViewModel::class.java
                val viewModelClass = providerClass.kotlin
                val className = viewModelClass.qualifiedName 
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key follows ViewModelProvider's default-key format, so this lookup finds the
                // same instance as a default-keyed request.
                val defaultKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
                viewModelProvider.get(defaultKey, viewModelClass)
            }
        }
    }
}
