/*
 * Comparator that defers to the wrapped comparator and breaks ties by FollowUpModel.getOrder,
 * where compareValues ranks a null order first. Tied elements that are not FollowUpModel throw
 * ClassCastException.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.FollowUpModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderedComparator<T> implements Comparator {
    public final Comparator comparator;

    public OrderedComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    final public int compare(Object first, Object second) {
        int compare = comparator.compare(first, second);
        if (compare != 0) return compare;
        return ComparisonsKt.compareValues(((FollowUpModel)first).getOrder(), ((FollowUpModel)second).getOrder());
    }
}
