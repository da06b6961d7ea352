/*
 * Observes user metrics resources and updates the learnings screen. It caps the playlist count
 * text at "999+" and shows the playlist tile only when the metrics enable that section.
 */
package unnamed

import androidx.lifecycle.Observer

import timber.log.Timber

import android.view.View
import com.zalnovik.learning.models.UserMetrics
import com.zalnovik.learning.transcript.LearningsFragment

class UserMetricsObserver2(private val fragment: LearningsFragment) : Observer<Resource?> {

    override fun onChanged(value: Resource?) {
        Timber.w("UserMetrics data observed. ".plus(value))
        value?.let {
            // A null resource or null data leaves the views untouched; data of another type throws
            // at the cast.
            val userMetrics = it.data as UserMetrics?
            if (userMetrics != null) {
                // For example, a count of 1000 shows "999+", and 999 shows "999".
                fragment.binding.emptyText.text = if (userMetrics.playlistCount > 999) {
                    "999+"
                } else {
                    userMetrics.playlistCount.toString()
                }

                fragment.binding.playlistTile.visibility = if (userMetrics.showPlayListSection) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
