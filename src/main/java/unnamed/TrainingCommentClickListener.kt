/*
 * On click, opens the generic web view destination. It shows the training's playlist annotation
 * under the comment title string.
 */
package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training

internal class TrainingCommentClickListener(
    private val owner: TrainingViewHolder,
    private val training: Training
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Does nothing when the playlist item or its annotation is null. The item view's context
        // must be a MainActivity, or the cast throws.
        training.playlistTrainingItem?.annotation?.let { annotation ->
            (owner.itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                R.id.graphGenericWebview,
                BundleBuilder.createBundle(
                    "webViewData" to annotation,
                    "title" to owner.binding.root.context.getString(R.string.res_comment)
                ),
                null
            )
        }
    }
}
