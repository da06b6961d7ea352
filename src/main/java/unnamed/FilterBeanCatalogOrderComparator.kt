/*
 * Orders FilterBean items by where their filterKey appears in CatalogFilterType.entries.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import unnamed.FilterTypeEnum.CatalogFilterType
import kotlin.comparisons.compareValues

class FilterBeanCatalogOrderComparator<T> : Comparator<T>{
    override fun compare(
        o1: T, o2: T
    ): Int {
        // An unknown key gets index -1, so it sorts before every known key. A non-FilterBean
        // element throws ClassCastException.
        return compareValues(
            CatalogFilterType.entries.indexOfFirst { it.value == (o1 as FilterBean).filterKey },
            CatalogFilterType.entries.indexOfFirst { it.value == (o2 as FilterBean).filterKey },
        )
    }

}
