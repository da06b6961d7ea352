/*
 * Acts as one single-argument callback whose behaviour is chosen by caseIndex. Each case casts
 * both the captured value and the argument to the types that case expects. Case 0 sets a
 * screen-reader description from a channel item's HTML label, and case 1 forwards a channel item's
 * id to a captured Int callback. Case 2 sets a fixed description, and any other index toggles a
 * fragment's action button and progress bar from training progress.
 */
package unnamed

import android.text.Html
import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

public class MultiActionHandler(
  private val captured: Any?,
  private val caseIndex: Int,
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (caseIndex) {
      0 -> {
        val receiver = value as SemanticsPropertyReceiver
        val label = (captured as ChannelItemUiModel).label ?: ""
        // Strip HTML markup and object replacement characters, then collapse repeated whitespace
        val text = Html.fromHtml(label, 63).toString().replace("\ufffc", "")
        // For example "A  \n B" becomes "A B"; a null label gives an empty description.
        receiver.contentDescription = Regex("\\s{2,}").replace(text, " ")
      }
      1 -> {
        val model = value as ChannelItemUiModel
        // Items without an id are skipped, so the callback is not called.
        model.id?.let { id -> (captured as (Int) -> Unit).invoke(id) }
      }
      2 -> {
        val receiver = value as SemanticsPropertyReceiver
        receiver.contentDescription = captured as String
      }
      else -> {
        val meta = value as TrainingMeta?
        if (meta != null) {
          val fragment = captured as UnifiedEventDetailFragment
          fragment.binding.actionButton.isEnabled = !meta.isInProgress
          val progressBar = fragment.binding.progressLayout.progressBar
          progressBar.visibility = if (meta.isInProgress) View.VISIBLE else View.GONE
        }
      }
    }
  }
}
