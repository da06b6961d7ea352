package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.lxp.imageViewer.fragment.LXPImageViewerFragment
import com.zalnovik.learning.models.getThemeColors

/** Provide values for a fragment by lazy
 *
 * @property fragment - Fragment the value is provided for
 * @property caseIndex - 0 for the check-ins view model, otherwise the primary theme color
 */
class FragmentLazyProvider3(
    val fragment: Fragment,
    val caseIndex: Int
) : () -> Any {

    /**
     * Invoke
     *
     * @return SearchEmployeeViewModel or the primary color
     */
    override fun invoke(): Any {

        when(caseIndex) {

            0 -> {

                val checkInsFragment = fragment as CreateCheckInsStep1Fragment

                // The view model lives in the grandparent fragment's store, so sibling fragments
                // share it. This throws if either parent is missing.
                val viewModelStore = checkInsFragment.requireParentFragment().requireParentFragment().viewModelStore

                val factory = checkInsFragment.viewModelFactory

                val provider = bB3(viewModelStore, factory, hd0.a.b)

                val modelClass = jv.b(SearchEmployeeViewModel::class.java, "modelClass", "modelClass")

                val qualifiedName = Vc1.a(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

                // The key matches the default ViewModelProvider key, so default lookups on the
                // same store get this instance.
                return provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as SearchEmployeeViewModel
            }
            else -> {

                // Any caseIndex other than 0 assumes an LXPImageViewerFragment, and the cast
                // throws otherwise.
                val user = (fragment as LXPImageViewerFragment).user

                // Falls back to color_primary when there is no theme or the theme yields no
                // colors.
                return user.theme.target?.let { theme ->

                    getThemeColors(theme, fragment.requireContext())
                        ?.first ?: fragment.requireContext().getColor(R.color.color_primary)

                } ?: fragment.requireContext().getColor(R.color.color_primary)
            }
        }
    }
}
