/*
 * Picks a theme color source according to caseIndex and one of three fragment types, and returns
 * its result as Any. Cases 0 and other values return a single color: the user's first theme color,
 * or the color_primary resource when no theme or no theme colors exist. Case 1 returns a cached
 * value when present, or otherwise a pair of theme colors.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment
import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class FeedViewAllThemeColorsProvider(
    private val fragment: Fragment,
    private val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // caseIndex must match the fragment's real type, because each branch casts with `as`,
        // which throws ClassCastException on a mismatch.
        return when (caseIndex) {
            0 -> {
                val checkInDetailFragment = fragment as CheckInDetailFragment
                (checkInDetailFragment.viewModel.user.theme.getTarget() as Theme?)?.let {
                    val themeColors = getThemeColors(
                        theme = it,
                        context = checkInDetailFragment.requireContext()
                    )

                    // The fallback to color_primary applies here when getThemeColors returns null,
                    // and through the elvis below when the user has no theme target.
                    if(themeColors != null)
                    themeColors.first else checkInDetailFragment.requireContext()
                        .getColor(R.color.color_primary)
                } ?: checkInDetailFragment.requireContext()
                    .getColor(R.color.color_primary)
            }

            1 -> {
                val lxpFeedViewAllFragment = fragment as LXPFeedViewAllFragment

                // A non-null cached value is returned unchanged and the view model is never read;
                // nothing in this branch writes the cache.
                ThemeColorCache.colors ?: run {
                    val contentViewModel = lxpFeedViewAllFragment.feedViewModel

                    (contentViewModel.user.theme.getTarget() as Theme?).let {
                        val themeColors = getThemeColors(
                            theme = it,
                            context = lxpFeedViewAllFragment.requireContext()
                        )
                        // Only the first and third theme colors are kept, as a pair.
                        Pair(themeColors.first, themeColors.third)
                    }
                }
            }

            else -> {
                // The theme comes from the hosting MainActivity's view model, so the fragment must
                // be attached to a MainActivity; otherwise requireActivity or the cast throws.
                val smartCardNavigationFragment = fragment as SmartCardNavigationFragment
                (
                        (
                                (smartCardNavigationFragment.requireActivity() as MainActivity).viewModel
                                ).user.theme.getTarget() as Theme?
                        )
                    ?.let {
                        val themeColors = getThemeColors(
                            theme = it,
                            context = smartCardNavigationFragment.requireContext()
                        )

                        if (themeColors != null)
                        themeColors.first else smartCardNavigationFragment.requireContext()
                            .getColor(R.color.color_primary)
                    } ?: smartCardNavigationFragment.requireContext()
                    .getColor(R.color.color_primary)
            }
        }
    }
}
