package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import unnamed.FilterTypeEnum.CatalogFilterType
import kotlin.comparisons.compareValues

/*
 * The comparator is sorting the filters based on the priority language and type needed to show up on top
*/
class FilterBeanComparator<T> : Comparator<FilterBean> {
    override fun compare(o1: FilterBean, o2: FilterBean): Int {
        // LANGUAGE ranks 0, TYPE 1, others by enum index plus 2. An unknown key gives -1 + 2 = 1,
        // tying with TYPE.
        val at1 = when {
            (o1.filterKey == CatalogFilterType.LANGUAGE.value) -> 0
            (o1.filterKey == CatalogFilterType.TYPE.value) -> 1
            else -> CatalogFilterType.entries.indexOfFirst { it.value == o1.filterKey } + 2
        }

        val at2 = when {
            (o2.filterKey == CatalogFilterType.LANGUAGE.value) -> 0
            (o2.filterKey == CatalogFilterType.TYPE.value) -> 1
            else -> CatalogFilterType.entries.indexOfFirst { it.value == o2.filterKey } + 2
        }

        return compareValues(at1, at2)
    }
}
