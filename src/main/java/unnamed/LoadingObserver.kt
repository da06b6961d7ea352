/*
 * Observes the loading flag and shows or hides the main activity's loading view, logging each
 * value.
 */
package unnamed

import timber.log.Timber

import android.view.View
import com.zalnovik.learning.main.MainActivity

class LoadingObserver(
    private val activity: MainActivity,
) : androidx.lifecycle.Observer<Boolean> {
    override fun onChanged(showLoaderOnTaskList: Boolean) {
        val forest = Timber.Forest
        // A Timber tag applies only to the next log call on the same thread.
        forest.tag("TEMPORARY")
        forest.v(
            "mainactivity show loading ---> $showLoaderOnTaskList",
        )
        activity.binding.loadingView.visibility = if (showLoaderOnTaskList) View.VISIBLE else View.GONE
    }
}
