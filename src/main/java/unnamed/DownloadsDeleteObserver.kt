/*
 * Observes a Boolean selection flag for DownloadsListFragment: each change refreshes the
 * activity's menu and shows or hides the delete and select-all views. When the host activity is a
 * MainActivity, it also passes a Boolean built from the new value and the fragment's
 * selectionState to the support action bar.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.transcript.DownloadsListFragment

class DownloadsDeleteObserver(private val fragment: DownloadsListFragment) : Observer<Boolean> {
    /**
     * requireActivity() throws if the fragment is no longer attached, so this must only fire while
     * the fragment is attached.
     */
    override fun onChanged(t: Boolean) {
        val isSelecting = t
        fragment.requireActivity().invalidateMenu()
        fragment.binding.run {
            deleteView.visibility = if (isSelecting) View.VISIBLE else View.GONE
            selectAll.visibility = if (isSelecting) View.VISIBLE else View.GONE
        }

        val activity = fragment.requireActivity()
        if (activity is MainActivity) {
            // The argument is true only when the new value is false but selectionState still
            // reports isSelecting, e.g. t = false with isSelecting = true gives true, and every
            // other combination gives false.
            activity.supportActionBar?.n(
                !isSelecting && fragment.selectionState.value.isSelecting
            )
        }
    }
}
