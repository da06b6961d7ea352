/*
 * Supplies one of four values on demand, chosen by the integer given at construction. Each branch
 * casts the fragment to the type it expects, so a mismatched pair throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.AddUserFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizDetailFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.getThemeColors

class FragmentArgumentSupplier(private val fragment: Fragment, private val suppliedValue: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (suppliedValue) {
            0 -> {
                // Uses the cached colors when present; otherwise it derives them from the theme
                // and keeps the first and third of its three colors.
                val tileColors = ThemeColorCache.colors ?: (fragment as AddUserFragment).themeViewModel().themeHolder.theme.target.getThemeColors(fragment.requireContext()).let { colorPair -> colorPair.first to colorPair.third }
                tileColors
            }
            1 -> {
                val commentFragment = fragment as CommentFragment
                // Scoped to the parent fragment, so sibling fragments share this instance.
                ViewModelProvider(commentFragment.requireParentFragment(), commentFragment.viewModelFactory)[AttachmentViewModel::class.java]
            }
            // R.id.navLxpDetail is used only when arguments are null; a missing key yields 0.
            2 -> (fragment as LxpQuizDetailFragment).arguments?.getInt("graphId") ?: R.id.navLxpDetail
            else -> {
                val isFromMultiNav = (fragment as UnifiedCurriculumDetailFragment).arguments?.getBoolean("isFromMultiNav", false) ?: false
                Logger.v("Unified Detail isFromMultiNav $isFromMultiNav")
                isFromMultiNav
            }
        }
    }
}
