/*
 * Orders goal task targets by the delegate comparator first. Ties are broken by due date, parsed
 * with the supplied format. Both arguments must be GoalTaskTargetResponse.Data. Parse failures
 * escape as the original exception, unwrapped.
 */
package unnamed;

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class DueDateComparator<T> implements Comparator {
    public final GoalTypeComparator delegate;
    public final SimpleDateFormat dateFormat;

    public DueDateComparator(GoalTypeComparator delegate, SimpleDateFormat dateFormat) {
        this.delegate = delegate;
        this.dateFormat = dateFormat;
    }

    @Override
    public final int compare(Object first, Object second) {
        try {
            int result = this.delegate.compare(first, second);
            // On a tie, a missing due date becomes null, and compareValues orders null before any
            // date. For example, if the delegate returns 0 and only the second target has a due
            // date, the result is negative and the first target sorts first.
            if (result == 0) {
                String dueDate = ((GoalTaskTargetResponse.Data)first).getDueDate();
                DateFormat format = this.dateFormat;
                Date firstDate = dueDate != null ? format.parse(dueDate) : null;
                String otherDueDate = ((GoalTaskTargetResponse.Data)second).getDueDate();
                result = ComparisonsKt.compareValues(firstDate, otherDueDate != null ? format.parse(otherDueDate) : null);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked parse errors without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
