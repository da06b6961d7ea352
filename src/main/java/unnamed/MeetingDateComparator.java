/*
 * Orders Meeting objects by meeting date using Kotlin's compareValues, which places a null date
 * before any non-null one.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.Meeting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MeetingDateComparator<T> implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Meeting) first).getMeetingDate(), ((Meeting) second).getMeetingDate());
    }
}
