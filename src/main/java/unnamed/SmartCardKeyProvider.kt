/*
 * Serves as one single-argument callback chosen by caseIndex. Case 0 builds a key for the paging
 * item at the given index. Any other index stops a fragment's swipe-refresh spinner once a true
 * refresh flag arrives, and it returns Unit.
 */
package unnamed

import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

public class SmartCardKeyProvider(
  private val captured: Any?,
  private val caseIndex: Int,
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    when (caseIndex) {
      0 -> {
        val index = value as Int
        val model = (captured as LazyPagingItems<*>).peek(index) as SmartCardModel?
        // Key by smart card id plus index, falling back to a positional key
        return model?.smartCardId?.let { it + index } ?: "item-$index"
      }
      else -> {
        // A null or false flag leaves the spinner unchanged.
        val refreshed = value as Boolean?
        if (refreshed == true) {
          (captured as CurriculumDetailsModernFragment).binding.swipeRefreshLayout.isRefreshing = false
        }
        return Unit
      }
    }
  }
}
