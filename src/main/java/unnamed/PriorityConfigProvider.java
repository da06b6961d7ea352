/*
 * Builds a PriorityScheduler from a fresh ClockSource and a map holding one PriorityConfig per
 * JobPriority. DEFAULT, HIGHEST and VERY_LOW are configured; only VERY_LOW carries a constraint
 * flag, DEVICE_IDLE, and the others get an empty flag set. Every call to get creates a new clock,
 * map and scheduler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PriorityConfigProvider implements InstanceSupplier {

    @Override
    public final Object get() {
        ClockSource clock = new ClockSource();
        HashMap map = new HashMap<>();
        JobPriority defaultPriority = JobPriority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // Arguments are passed as written: DEFAULT gets 30000 and 86400000, HIGHEST 1000 and
        // 86400000, VERY_LOW 86400000 for both.
        map.put(defaultPriority, new PriorityConfig(30000L, 86400000L, defaultFlags));
        JobPriority highestPriority = JobPriority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(highestPriority, new PriorityConfig(1000L, 86400000L, highestFlags));
        JobPriority veryLowPriority = JobPriority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        JobBackoffCalculator.JobConstraint[] constraints = {JobBackoffCalculator.JobConstraint.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(veryLowPriority, new PriorityConfig(86400000L, 86400000L, veryLowFlags));
        // Example: with three keys configured, an enum with four values fails here with
        // IllegalStateException.
        if (map.keySet().size() < JobPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new PriorityScheduler(clock, map);
    }
}
