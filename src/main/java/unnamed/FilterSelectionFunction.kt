/*
 * Stores the received item, cast to FilterBean, as the selected filter. An item of any other type
 * throws.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean

class FilterSelectionFunction(private val fragment: FilterViewModel) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.selectedFilter.value = p1 as FilterBean
    }
}
