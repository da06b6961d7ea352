/*
 * Sorts goal target data by type in descending order, because it compares the second item's type
 * against the first's. compareValues also accepts null types.
 */
package unnamed;

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GoalTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GoalTaskTargetResponse.Data) second).getType(), ((GoalTaskTargetResponse.Data) first).getType());
    }
}
