/*
 * Fills a ContentHost with a leading spacer and up to two sections, each made of a header plus
 * entries for its list. The first section, built from firstItems, ends with a large spacer; the
 * second section comes from secondItems. A null or empty list leaves out its whole section, header
 * included, so when both lists are empty only the leading spacer remains.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function4

class LazyColumnSectionsBuilder(
    private val firstItems: List<Any?>?,
    private val secondItems: List<Any?>?,
    private val headerContent: MutableState3,
    private val itemContent: SearchViewModel,
    private val context: Context,
    private val secondItemContent: Function4<*, *, *, *, *>
) : (ContentHost) -> Unit {

    override fun invoke(scope: ContentHost) {
        scope.bindContent(ComposableLambdas2.spacerItem)

        val allItems = firstItems
        if (!allItems.isNullOrEmpty()) {
            val header = RecentlySearchedHeader(headerContent)
            scope.bindContent(ComposableLambdaHolder(true, -487855155, header))

            scope.bindContentWithDefaults(
                allItems.size,
                DispatchLambda(allItems, 1),
                ComposableLambdaHolder(true, -1700066204, RecentlySearchedItems(allItems, itemContent, context))
            )

            scope.bindContent(ComposableLambdas2.spacerLarge)
        }

        val allItemsSecond = secondItems
        if (!allItemsSecond.isNullOrEmpty()) {
            // The second header also receives firstItems, which may be null or empty at this
            // point.
            val secondHeader = RecentlyOpenedHeader(allItems, headerContent)
            scope.bindContent(ComposableLambdaHolder(true, -661205578, secondHeader))

            scope.bindContentWithDefaults(
                allItemsSecond.size,
                MultiCaseFunction1(allItemsSecond, 1),
                ComposableLambdaHolder(true, -1659886451, RecentlyOpenedItems(allItemsSecond, secondItemContent))
            )
        }
    }
}
