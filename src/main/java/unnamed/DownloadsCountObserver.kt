/*
 * Observer that passes each new downloads count to the fragment; a null value throws at the
 * non-null assertion.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.transcript.DownloadsListFragment

private class DownloadsCountObserver(private val fragment: DownloadsListFragment) :
    Observer<Int> {
    override fun onChanged(value: Int?) {
        fragment.onDownloadsCountChanged(value!!)
    }
}
