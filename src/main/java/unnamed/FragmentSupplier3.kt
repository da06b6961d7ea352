/*
 * Returns a value chosen by mode. Mode 0 gives a ColorStateList that colors a checked thumb with
 * the check-in goal filter's primary color and an unchecked one gray. Any other mode gives the
 * MainActivityViewModel held in the hosting activity's store. That lookup follows the same store,
 * extras, provider, key and fetch steps as the other suppliers, and the fragment's type must match
 * the mode.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.lxp.home.HomeLXPFragment

class FragmentSupplier3(
    val fragment: Fragment,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // Reading value forces the lazy pair here if it has not been computed yet; only its
            // first color is used.
            val primaryColor = (fragment as CheckInGoalFilterFragment).lazyColorPair.value.first
            // State sets are matched in order, and a negated attribute means the state is absent.
            // A checked thumb therefore gets primaryColor, and any unchecked thumb gets
            // Color.GRAY.
            val thumbTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked), // Checked
                    intArrayOf(-android.R.attr.state_checked)// Unchecked
                ), intArrayOf(
                    primaryColor,           // Color when checked
                    Color.GRAY  // Color when unchecked
                )
            )
            thumbTintList
        }

        else -> {
            val homeFragment = fragment as HomeLXPFragment
            val activity = homeFragment.requireActivity()
            val factory = homeFragment.viewModelFactory
            // The activity owns the store, so the home screen gets the same MainActivityViewModel
            // as other fragments that use the default key.
            val store = ViewModelStoreProvider.provideViewModelStore(activity, "owner", factory, "factory")
            val extras = FragmentViewModelUtils.getDefaultViewModelCreationExtras(activity, "owner", store, "store")
            val provider = ViewModelProviderFactory.create(
                store, factory, extras, MainActivityViewModel::class.java, "modelClass"
            )
            val modelClass = KClassResolver.resolve(MainActivityViewModel::class.java, "modelClass", "modelClass")
            // A null qualified name, from a local or anonymous class, throws before the provider
            // is asked for anything.
            val qualifiedName = WhitePoints.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(
                modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as MainActivityViewModel
        }
    }
}
