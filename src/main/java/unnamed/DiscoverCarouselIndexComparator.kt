/*
 * Casts both items to DiscoverCarousel and compares their index values as Double, so a sort orders
 * carousels by ascending index.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

// Orders carousels by their numeric index
class DiscoverCarouselIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DiscoverCarousel).index as Double, (o2 as DiscoverCarousel).index as Double)
    }
}
