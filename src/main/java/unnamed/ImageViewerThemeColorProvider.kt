/*
 * Lazily supplies one of two values for a fragment, chosen by caseIndex: case 0 fetches a
 * SearchEmployeeViewModel, and any other case resolves a primary color int. The result is typed
 * Any, so the caller must cast it. The fragment must be the type its case casts to, or a
 * ClassCastException is thrown.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.lxp.imageViewer.fragment.LXPImageViewerFragment
import com.zalnovik.learning.models.getThemeColors

/** Provide values for a fragment by lazy
 *
 * @property fragment - Fragment the value is provided for
 * @property caseIndex - 0 for the check-ins view model, otherwise the primary theme color
 */
class ImageViewerThemeColorProvider(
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

                // Uses the grandparent fragment's store, so every request through that ancestor
                // with this key gets one shared view model instance.
                val viewModelStore = checkInsFragment.requireParentFragment().requireParentFragment().viewModelStore

                val factory = checkInsFragment.viewModelFactory

                val provider = ViewModelProvider(viewModelStore, factory, CreationExtras.Empty)

                val modelClass = SearchEmployeeViewModel::class

                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

                // The key matches the default key that ViewModelProvider uses for get(Class), so
                // this returns the same instance a plain get would.
                return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass]
            }
            else -> {

                val user = (fragment as LXPImageViewerFragment).user

                // Falls back to the color_primary resource when there is no theme target or
                // getThemeColors gives null.
                return user.theme.target?.let { theme ->

                    getThemeColors(theme, fragment.requireContext())
                        ?.first ?: fragment.requireContext().getColor(R.color.color_primary)

                } ?: fragment.requireContext().getColor(R.color.color_primary)
            }
        }
    }
}
