/*
 * Provider whose result depends on method: 0 gets the CreateCheckInViewModel from the grandparent
 * fragment's view model store, so fragments under that grandparent share one instance; any other
 * value returns theme colors for the download fragment, preferring ThemeColorCache.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import com.zalnovik.learning.models.getThemeColors
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOrThemeColorsProvider(private val fragment: Fragment, private val method: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when(method){
            0 -> {
                val fragment = fragment as CreateCheckInsStep3Fragment
                val parentViewModelStore = fragment.requireParentFragment().requireParentFragment()
                val viewModelStore = parentViewModelStore.viewModelStore
                // Throws if the fragment's factory has not been set before this runs.
                val viewModelFactory = fragment.viewModelFactory!!
                val fourTenViewModelStoreOwner = viewModelStore
                return ViewModelProvider(fourTenViewModelStoreOwner, viewModelFactory, CreationExtras.Empty)[CreateCheckInViewModel::class.java]
            }

            else -> {
                val fragment2 = fragment as GalaxyDownloadFragment
                var themeColors = ThemeColorCache.colors
                // On a cache miss the colors are computed from the user's theme, keeping the first
                // and third values of the result.
                if (themeColors == null) {
                    val theme = fragment2.viewModel.user.theme.target
                    val colors = getThemeColors(theme, fragment2.requireContext())
                    themeColors = Pair(colors.first, colors.third)
                }
                return themeColors
            }

        }
    }
}
