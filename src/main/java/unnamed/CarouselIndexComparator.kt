/*
 * Sorts DiscoverCarousel entries by index, smallest first, after NumberUtils.toLongOrZero turns
 * each index into a Long.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class CarouselIndexComparator<T> : Comparator<DiscoverCarousel> {
    override fun compare(o1: DiscoverCarousel, o2: DiscoverCarousel): Int {
        // compareValues compares the values in ascending order
        return compareValues(NumberUtils.toLongOrZero(o1.index), NumberUtils.toLongOrZero(o2.index))
    }
}
