package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.zalnovik.learning.R

/**
 * A click listener that navigates to the playlist fragment.
 */
class NavigateToPlaylistClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws on a null view, and navigates with no arguments or options.
        view!!.findNavController().navigate(R.id.navPlaylistModern, null, null)
    }
}
