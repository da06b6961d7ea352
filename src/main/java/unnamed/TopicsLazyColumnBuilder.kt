/*
 * Fills a lazy list scope with one header item, a TitledItemRenderer over the two labels, followed
 * by one item per topic in the view model's browseTopics. A single shared AnnotationColumnRenderer
 * draws every topic row; it receives the whole list, the row index and the remaining captured
 * values. An empty topic list yields only the header.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Topic
import kotlin.jvm.internal.Ref

class TopicsLazyColumnBuilder(
  private val state: LearningProvidersViewModel,
  private val primaryLabel: String,
  private val secondaryLabel: String,
  private val context: Context,
  private val expandedFlag: Ref.BooleanRef,
  private val callbacks: ItemRenderer,
  private val subtitle: String,
  private val heading: String,
  private val isCompact: Boolean,
  private val leadingIcon: MutableState<Boolean>,
  private val trailingIcon: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
  public override fun invoke(scope: LazyListScope) {
    val header : TitledItemRenderer = TitledItemRenderer(primaryLabel, secondaryLabel)
    scope.item { header.invoke(this) }
    val items : List<Topic> = state.browseTopics
    // The count is read once per invoke, and the renderer gets indexes 0 up to itemCount minus 1.
    val itemCount : Int = items.size
    val italicsBuilder : AnnotationColumnRenderer = AnnotationColumnRenderer(items, context,
        state, expandedFlag, callbacks, subtitle, heading, isCompact, leadingIcon, trailingIcon)
    scope.items(itemCount) { index -> italicsBuilder.invoke(this, index) }
  }
}
