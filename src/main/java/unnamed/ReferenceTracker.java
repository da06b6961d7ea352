/*
 * Holds a ReferenceQueue and a synchronized HashSet, created per instance, so several threads can
 * add to and remove from the set.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<Object> references = Collections.synchronizedSet(new HashSet<>());
}
