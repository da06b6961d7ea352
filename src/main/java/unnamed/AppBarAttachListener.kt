/*
 * Adds an offset listener to the session details fragment's app bar when invoked with a context,
 * passing it the fragment binding and the transition name.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.ilt.SessionDetailsFragment

class AppBarAttachListener(
    val fragment: SessionDetailsFragment,
    val transitionName: String
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val offsets = fragment.binding

        val appBarLayout = offsets.appBarLayout
        appBarLayout.addOffsetListener(AppBarOffsetListener(appBarLayout, offsets, context, transitionName))
    }
}
