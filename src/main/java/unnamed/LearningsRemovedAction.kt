/*
 * Builds a no-argument action that runs the delete command with the analytics object, shows a
 * removal banner, then invokes the callback.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R

fun LearningsRemovedAction(
    removedDeletable: DeleteTrainingCommand,
    learningsRemovedEvent: AppAnalytics,
    context: Context,
    callback: Callback2,
): () -> Unit = {
    removedDeletable.execute(learningsRemovedEvent)

    // Need to show a banner, too
    val activity = context as? BaseSessionActivity
    activity?.window?.decorView?.let { view ->

        val bannerText = activity.resources.getQuantityString(
            R.plurals.numberOfLearningsRemoved,
            1,
            1
        )

        // The banner text always uses quantity one, and it shows only when the context is a
        // BaseSessionActivity with a window, while the callback runs either way.
        ViewUtils.showMessage(view, view, bannerText, 12)
    }

    callback.invoke()
}
