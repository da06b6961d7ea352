/*
 * Answers whether tracking is enabled at a given time. It scans the tracker's entries in list
 * order and takes the first one whose time TrackerMath.matches the given time.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackedInfoLookup {
    public boolean enabled;
    public final ListenerList<TrackedItem> callbacks;
    public final TrackerList tracker;

    public TrackedInfoLookup(ListenerList<TrackedItem> callbacks, TrackerList tracker) {
        this.callbacks = callbacks;
        this.tracker = tracker;
    }

    public final boolean isEnabledAt(long time) {
        ArrayList arrayList = this.tracker.entries;
        int size = arrayList.size();
        Object found = null;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            Object entry = arrayList.get(i);
            // Only the first match counts; later entries with a matching time are never read.
            if (TrackerMath.matches(((TrackerEntry) entry).time, time)) {
                found = entry;
                break;
            }
            i++;
        }
        TrackerEntry trackerEntry = (TrackerEntry) found;
        // No match, which includes an empty entry list, gives false.
        return trackerEntry != null ? trackerEntry.enabled : false;
    }
}
