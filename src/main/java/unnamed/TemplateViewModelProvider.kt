/*
 * Supplies the check-in view model for the template detail sheet. It asks a ViewModelProvider
 * built on the fragment's own store, factory and default creation extras.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.TemplateDetailBottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides [CreateCheckInViewModel] instances for [TemplateDetailBottomSheetDialogFragment].
 */
class TemplateViewModelProvider(
    private val fragment: TemplateDetailBottomSheetDialogFragment
) : () -> CreateCheckInViewModel {

    override fun invoke(): CreateCheckInViewModel {
        val viewModelStoreOwner = fragment
        val viewModelFactory = viewModelStoreOwner.viewModelFactory
        // Keyed by class, so repeated calls return the instance already held in this fragment's
        // store.
        return ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            viewModelFactory,
            viewModelStoreOwner.defaultViewModelCreationExtras
        )[CreateCheckInViewModel::class]
    }
}
