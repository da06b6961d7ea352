/*
 * Supplier whose kind chooses one of three lookups on an untyped source. Kind 0 runs a lambda,
 * kind 1 reads the first goal preference from a fragment's view model, and any other kind fetches
 * UpcomingMeetingsViewModel from a fragment's view-model store. Each branch casts the source
 * without checking, so a source that does not match its kind throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.checkIns.upcomingMeetings.UpcomingMeetingsFragment

class LazyValueSupplier3(private val source: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val block = source as () -> Any?
            block.invoke()
            // Returns Unit rather than the block's own result.
            Unit
        }
        // Null when the response or its list is null or the list is empty.
        1 -> ((source as GoalTaskTargetListFragment).maxVisibleItems.value as MainActivityViewModel).goalPreferenceResponse?.list?.firstOrNull()
        else -> {
            val fragmentX = source as UpcomingMeetingsFragment
            val factory = fragmentX.viewModelFactory
            val viewModel = ViewModelProviderFactory.create(fragmentX.viewModelStore, factory, fragmentX.defaultViewModelCreationExtras, UpcomingMeetingsViewModel::class.java, "modelClass")
            val kClass = toKClass(UpcomingMeetingsViewModel::class.java, "modelClass", "modelClass")
            // Classes with no qualified name, such as local or anonymous ones, are rejected before
            // the lookup.
            val key = WhitePoints.qualifiedNameOf(kClass) ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key follows the androidx default ViewModelProvider key format, built from the
            // class's qualified name.
            viewModel.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$key") as UpcomingMeetingsViewModel
        }
    }
}
