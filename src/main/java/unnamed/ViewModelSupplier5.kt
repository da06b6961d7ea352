/*
 * Supplies a value chosen by index. Index 0 builds a key string from the dashboard user's id and
 * portal string, index 1 resolves a SharedViewModel scoped to a back stack entry, and any other
 * index builds a lazily shared flow from the unregistered filter.
 */
package unnamed

import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.viewModelScope

public class ViewModelSupplier5(
  public val target: Any,
  private val index: Int,
) : Function0<Any> {
  public override fun invoke(): Any {
    when (index) {
      0 -> {
        val viewModel = target as CheckInsDashboardViewModel

        // For example, user id "42" and portal string "eu" give "WAS_CHECKINS_LAUNCHED_42_eu".
        return "WAS_CHECKINS_LAUNCHED_" + viewModel.user.id + "_" + viewModel.user.portalString
      }
      1 -> {
        val fragment = target as LXPJourneyDetailFragment

        val navController = fragment.findNavController()
        val navGraphId = (fragment.detailLazy.value as Number).toInt()
        // getBackStackEntry throws IllegalArgumentException if no entry with that graph id is on
        // the back stack.
        val backStackEntry = navController.getBackStackEntry(navGraphId)
        val viewModelFactory = fragment.viewModelFactory
        val store = backStackEntry.viewModelStore
        val creationExtras = defaultCreationExtras(backStackEntry, store)
        val provider = ViewModelProviderFactory.create(store, viewModelFactory, creationExtras,
            SharedViewModel::class.java)
        val modelClass = SharedViewModel::class
        val canonicalName = requireNotNull(modelClass.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels" }
        // Lookup by the default key means repeated calls for the same entry return the instance
        // already held in its store.
        return provider.getViewModel(modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as SharedViewModel
      }
      else -> {
        val viewModel = target as SkillsDashboardViewModel

        val result =
            viewModel.unregisteredFilter.transformLatest(UnregisteredAttendeesFlow(null, viewModel))
        return result.shareLazily(viewModel.viewModelScope)
      }
    }
  }
}
