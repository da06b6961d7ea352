package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.home.HomeLXPFragment

/**
 * Returns the fragment's current viewModelFactory each time it is invoked, which may be null.
 */
class HomeLxpViewModelFactoryProvider(val f: HomeLXPFragment) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory? {
        return f.viewModelFactory
    }
}
