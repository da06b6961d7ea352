/*
 * Orders lists by the rank of their first RankedItem, lowest rank first. Every list compared must
 * be non-empty, or get(0) throws.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ByFirstRankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Ranking.RankedItem rankedItem = (Ranking.RankedItem) list.get(0);
        Ranking.RankedItem rankedItem2 = (Ranking.RankedItem) list2.get(0);
        int i2 = rankedItem.rank;
        int i3 = rankedItem2.rank;
        int i4 = Integer.compare(i2, i3);
        return i4;
    }
}
