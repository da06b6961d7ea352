/*
 * Captures every argument of a journey detail pager item and, when invoked on a LazyItemScope,
 * renders the item by forwarding all of them to detailPager.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPTabItem
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.journey.JourneySection
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

class JourneyItemContent(
  val modifier: Ref.ObjectRef<Modifier>,
  val onItemClick: (CourseAction) -> Unit,
  val smartCard: SmartCardModel,
  val smartCardTitle: String,
  val smartCardSubtitle: String,
  val viewState: CarouselItemState,
  val tabs: List<LXPTabItem>,
  val onTabSelected: (String) -> Unit,
  val callbacks: NudgeHelper.Callbacks,
  val items: StateFlow<Loadable>,
  val onRetry: () -> Unit,
  val selectedTabState: StateFlow<SharedViewModel.WorkState?>,
  val onBookmark: (Boolean, String) -> Unit,
  val onJourneySelect: (JourneySection) -> Unit,
  val user: User,
) : (LazyItemScope.() -> Unit) {
  /**
   * Reads modifier.element at call time, so a Modifier assigned to the shared Ref after
   * construction is the one used; onJourneySelect is passed through a fresh wrapper lambda on each
   * invocation.
   */
  override fun invoke(scope: LazyItemScope) {
    with(scope) {
      // Arguments are positional, so their order must match detailPager's parameter list.
      detailPager(
        modifier.element,
        onItemClick,
        smartCard,
        smartCardTitle,
        smartCardSubtitle,
        viewState,
        tabs,
        onTabSelected,
        callbacks,
        items,
        onRetry,
        selectedTabState,
        onBookmark,
        { onJourneySelect(it) },
        user
      )
    }
  }
}
