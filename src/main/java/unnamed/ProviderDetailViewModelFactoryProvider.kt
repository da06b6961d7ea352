/*
 * Returns the fragment's viewModelFactory each time it is called, reading the property when
 * invoked rather than when constructed.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.providerDetail.ProviderDetailFragment

internal class ProviderDetailViewModelFactoryProvider(
    private val fragment: ProviderDetailFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.viewModelFactory
}
