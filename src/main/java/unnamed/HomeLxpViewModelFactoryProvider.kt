package unnamed

import com.zalnovik.learning.lxp.home.HomeLXPFragment

/**
 * The factory is read on each call, so a later assignment on the fragment is picked up.
 */
class HomeLxpViewModelFactoryProvider(val f: HomeLXPFragment) : Function0<ViewModelFactory?> {
    override fun invoke(): ViewModelFactory? {
        return f.viewModelFactory
    }
}
