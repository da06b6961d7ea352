/*
 * Orders GoalHierarchyModel items by getSequence() using Kotlin compareValues, so a null sequence
 * sorts before any non-null one; elements of any other type fail the cast.
 */
package unnamed;

import com.zalnovik.learning.models.goals.GoalHierarchyList;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GoalSequenceComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((GoalHierarchyList.GoalHierarchyModel) t1).getSequence(), ((GoalHierarchyList.GoalHierarchyModel) t2).getSequence());
    }
}
