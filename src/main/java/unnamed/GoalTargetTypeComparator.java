package unnamed;

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GoalTargetTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The arguments are swapped, so types sort in descending order. Null types sort last.
        return ComparisonsKt.compareValues(((GoalTaskTargetResponse.Data) t2).getType(), ((GoalTaskTargetResponse.Data) t).getType());
    }
}
