package unnamed

import com.zalnovik.learning.transcript.DownloadsListFragment

class DownloadsFactoryGetter(private val fragment: DownloadsListFragment) : () -> AppViewModelProvider.ViewModelFactory {
    /**
     * The factory is read from the fragment on each call, not captured once.
     */
    override fun invoke(): AppViewModelProvider.ViewModelFactory = fragment.viewModelFactory
}
