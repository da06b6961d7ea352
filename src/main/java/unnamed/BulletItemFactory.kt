/*
 * Builds the span for a Markwon list item. Bullet items get a bullet span carrying their nesting
 * level, and any other item type gets a NumberListSpan labelled with its ordinal.
 */
package unnamed

import io.noties.markwon.MarkwonConfiguration as RequestData
import io.noties.markwon.RenderProps as CacheHolder
import io.noties.markwon.SpanFactory as RenderNodeFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.BulletListItemSpan as BulletSpan
import unnamed.VersionNumber as NumberListSpan

  class BulletItemFactory : RenderNodeFactory {

    override fun getSpans(configuration: RequestData, props: CacheHolder): Any {
      val listStyle = CoreProps.LIST_ITEM_TYPE.require(props)
      val theme = configuration.theme()
      return if (CoreProps.ListItemType.BULLET == listStyle) {
        BulletSpan(theme, CoreProps.BULLET_LIST_ITEM_LEVEL.require(props))
      } else {
        // For ordered item number 3, the label is "3. ", with a trailing space.
        NumberListSpan(theme, "${CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)}. ")
      }
    }
  }
