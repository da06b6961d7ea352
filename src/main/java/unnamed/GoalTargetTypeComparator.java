/*
 * Orders goal task targets by type in descending order, because the second argument's type is
 * compared with the first's; Kotlin's compareValues ranks null lowest, so targets with a null type
 * sort last.
 */
package unnamed;

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GoalTargetTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GoalTaskTargetResponse.Data) second).getType(), ((GoalTaskTargetResponse.Data) first).getType());
    }
}
