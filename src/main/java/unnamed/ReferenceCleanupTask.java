/*
 * Runnable whose kind selects one of two jobs. Kind 0 drains a ReferenceQueue of CleanupReference
 * objects until the given set is empty. Any other kind opens a batch on ServiceComponents, flushes
 * its registry, queues the callback in pendingCallbacks and closes the batch.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Set;

public final class ReferenceCleanupTask implements Runnable {
        public final int kind;
        public final Object first;
        public final Object second;

        public ReferenceCleanupTask(int i, Object obj, Object obj2) {
            kind = i;
            first = obj;
            second = obj2;
        }

        @Override
        public void run() {
            switch (kind) {
                case 0:
                    ReferenceQueue queue = (ReferenceQueue) first;
                    Set refs = (Set) second;
                    // queue.remove() blocks until a reference is enqueued, and the loop exits only
                    // once the set is empty.
                    while (!refs.isEmpty()) {
                        try {
                            CleanupReference ref = (CleanupReference) queue.remove();
                            // Only the call that actually removes a reference from its registry
                            // goes on to clear it; the others skip it.
                            if (!ref.registry.remove(ref)) {
                                continue;
                            }
                            ref.clear();
                            ref.cleanup.getClass();
                        } catch (InterruptedException e) {
                        }
                    }
                    return;
                default:
                    ServiceComponents serviceComponents = (ServiceComponents) first;
                    serviceComponents.beginBatch();
                    serviceComponents.getRegistry().flush();
                    // The callback list is created the first time it is needed.
                    if (serviceComponents.pendingCallbacks == null) {
                        serviceComponents.pendingCallbacks = new ArrayList<>();
                    }
                    Runnable callback = (Runnable) second;
                    serviceComponents.pendingCallbacks.add(callback);
                    serviceComponents.endBatch();
                    return;
            }
        }
    }
