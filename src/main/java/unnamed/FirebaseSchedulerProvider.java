/*
 * Supplies a new single-thread scheduled executor whose threads come from a NamedThreadFactory
 * labeled "Firebase Scheduler". Every get() call creates another executor.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseSchedulerProvider implements Provider {
    @Override
    public final Object get() {
        DoubleCheckProvider<ScheduledExecutorService> doubleCheckProvider = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
