/*
 * Function object that switches on variant. Variant 0 builds a ViewModelProvider from the
 * HomeFragment's activity and its factory, then returns a MainActivityViewModel from it. Any other
 * variant navigates back from an LXPFeedViewAllFragment and returns Unit.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment

class ViewModelLazyProvider(val fragment: Fragment, private val variant: Int) :
    Function0<Any> {
  override fun invoke(): Any {
    when (variant) {
      0 -> {
        val home = fragment as HomeFragment
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val activity: FragmentActivity = home.requireActivity()
        val factory = home.viewModelFactory
        val store = StoreLookup.storeOf(activity, "owner", factory, "factory")
        val extras = ExtrasLookup.defaultExtras(activity, "owner", store, "store")
        val provider = ProviderBuilder.create(store, factory, extras, MainActivityViewModel::class.java, "modelClass")
        val modelClass = ModelClasses.kotlinClassOf(MainActivityViewModel::class.java, "modelClass", "modelClass")
        // Local and anonymous classes have no canonical name to build the key from, so they are
        // rejected.
        val className = ClassNames.canonicalName(modelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The default-key prefix plus the canonical name is the same key ViewModelProvider's plain
        // get uses, so both find the same stored instance.
        return provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as MainActivityViewModel
      }
      else -> {
        // Builds a BackNavigation on the fragment's NavController and runs its back action at
        // once.
        BackNavigation(NavigationUtils.findNavController(fragment as LXPFeedViewAllFragment)).onBackPressed.invoke()
        return Unit
      }
    }
  }
}
