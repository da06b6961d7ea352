/*
 * Builds lambdas that capture an owner and act only when invoked: navigating to check-ins, reading
 * a factory, running an add-user action, or resolving quiz theme colors.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.AddUserFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizDetailFragment
import com.zalnovik.learning.models.getThemeColors

fun checkInsNavigation(owner: NavigationController): () -> Unit = {
    owner.navigate(R.id.navigationCheckIns, null, null)
}
fun viewModelFactoryProvider(owner: ViewModelFactoryHost): () -> ViewModelProvider.Factory = {
    owner.viewModelFactory
}
fun addUserAction(owner: AddUserFragment): () -> Unit = {
    owner.performAction()
}
/**
 * Falls back in order: cached colors, then the first and third of the user's theme colors, then
 * the primary and primary-dark resources.
 */
fun quizThemeColors(owner: LxpQuizDetailFragment): () -> Pair<Int, Int> = {
    val fragment = owner
    ThemeColorCache.colors
        ?: fragment.user.theme.target?.getThemeColors(fragment.requireContext())?.let { colors ->
            Pair(colors.first, colors.third)
        }
        ?: Pair(
            fragment.requireContext().resources.getColor(R.color.color_primary, fragment.requireContext().theme),
            fragment.requireContext().resources.getColor(R.color.color_primary_dark, fragment.requireContext().theme)
        )
}
