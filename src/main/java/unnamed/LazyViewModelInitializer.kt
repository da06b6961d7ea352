/*
 * Produces a value chosen by kind: 0 reads time zones from a CreateCheckInViewModel's repository,
 * and any other kind gets MainActivityViewModel for a GenericBottomSheetFragment.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.ui.GenericBottomSheetFragment

class LazyViewModelInitializer(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as CreateCheckInViewModel).repository.getTimezones()
        else -> (target as GenericBottomSheetFragment).run {
            // The provider is keyed on the activity, so the fragment shares that activity's view
            // model instance.
            ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class]
        }
    }

}
