/*
 * Passes each Int the observed LiveData emits straight to the fragment's updateTitle.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment

class DownloadProgressObserver(
    private val fragment: GalaxyDownloadFragment
) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.updateTitle(value)
    }
}
