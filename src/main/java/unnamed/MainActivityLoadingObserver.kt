/*
 * Switches the activity between its loading and content views as an observed Boolean changes; true
 * shows loading.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.main.MainActivity

class MainActivityLoadingObserver(
    val activity: MainActivity
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Exactly one of the two views is visible after each call, and GONE also removes the
        // hidden view from layout.
        if (!value) {
            activity.binding.contentView.visibility = View.VISIBLE
            activity.binding.loadingView.visibility = View.GONE
        } else {
            activity.binding.contentView.visibility = View.GONE
            activity.binding.loadingView.visibility = View.VISIBLE
        }
    }
}
