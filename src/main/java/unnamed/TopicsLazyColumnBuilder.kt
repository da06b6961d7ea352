package unnamed

import android.content.Context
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
  private val leadingIcon: MutableState3,
  private val trailingIcon: MutableState3
) : Function1<ContentHost, Unit> {
  /**
   * Emits one header item, then one item per topic. With an empty browseTopics only the header
   * appears.
   */
  public override fun invoke(scope: ContentHost) {
    val header : TitledItemRenderer = TitledItemRenderer(primaryLabel, secondaryLabel)
    scope.item(GY(true, 1532972838, header))
    // Read once, so count, lookup and renderer all work on the same list even if browseTopics is
    // replaced afterwards.
    val items : List<Topic> = state.browseTopics
    val itemCount : Int = items.size
    val lookup : ListItemLookup2 = ListItemLookup2(NullLambda2.INSTANCE, items)
    val italicsBuilder : AnnotationColumnRenderer = AnnotationColumnRenderer(items, context,
        state, expandedFlag, callbacks, subtitle, heading, isCompact, leadingIcon, trailingIcon)
    scope.items(itemCount, null, lookup, GY(true, -632812321, italicsBuilder))
  }
}
