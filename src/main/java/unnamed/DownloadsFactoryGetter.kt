/*
 * Returns the fragment's viewModelFactory, reading it again on every call instead of keeping it
 * from construction.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.transcript.DownloadsListFragment

class DownloadsFactoryGetter(private val fragment: DownloadsListFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
