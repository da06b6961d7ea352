/*
 * Orders OrderedItem values from the lowest order value to the highest.
 */
package unnamed

import kotlin.Comparator

class ItemOrderComparator : Comparator<OrderedItem> {
	override fun compare(o1: OrderedItem, o2: OrderedItem): Int {
		return compareValues(o1.order, o2.order)
	}
}
