/*
 * Acts as one no-argument supplier whose work depends on kind. Each branch casts the held fragment
 * to the type that kind expects, so a mismatched pair throws ClassCastException. Kind 0 yields a
 * view model factory. Kind 1 navigates back and yields Unit. Kind 2 builds a video player view
 * model. Any other value yields a pair of theme colors.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.lxp.channel.list.LXPChannelSearchFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.yourSkills.DevelopingSkillsFragment
import androidx.lifecycle.ViewModelProvider

class FragmentSupplier2(
    val fragment: Fragment,
    val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                return (fragment as DevelopingSkillsFragment).viewModelFactory
            }
            1 -> {
                val channelSearchFragment = fragment as LXPChannelSearchFragment
                val navController = NavigationUtils.findNavController(channelSearchFragment)
                navController.navigateBack()
                // Unit is returned explicitly so this branch also gives a non-null result.
                return Unit
            }
            2 -> {
                // The ViewModelProvider lookup is the last expression of the with block, so it
                // becomes the branch's value.
                with(fragment as LxpVideoFullScreenFragment) {
                    // The view model is scoped to the back stack entry of the player's graph.
                    val backStackEntry =
                        NavigationUtils.findNavController(fragment)
                            .backStackEntry(
                                navGraphId
                            )
                    ViewModelProvider(
                        backStackEntry,
                        viewModelFactory
                    )[VideoPlayerViewModel::class.java]

                }
            }
            else -> {
                val itemContent = fragment as UnifiedLoDetailFragment
                // A cached value wins. Otherwise colors are computed from the user's theme target,
                // and only the first and third elements of the result are kept as the pair.
                ThemeColorCache.colors
                    ?: itemContent.detailViewModel.user.theme.target.let {
                        val themeColors2 = getThemeColors(
                            it,
                            itemContent.requireContext()
                        )
                        Pair(
                            themeColors2.first,
                            themeColors2.third
                        )
                    }
            }
        }

    }
}
