/*
 * Computes a retry delay for a job priority from per-priority configs. The delay grows by powers
 * of three with the attempt count and is clamped between a floor and that priority's max delay.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class JobBackoffCalculator {
    public abstract JobDefaults getConfig();

    public final long computeDelay(JobPriority jobPriority, long j, int i) {
        long minDelay = j - getConfig().getMinDelay();
        JobConfig jobConfig = getConfigs().get(jobPriority);
        long initialDelay = jobConfig.getInitialDelay();
        int i2 = i - 1;
        long base = initialDelay > 1L ? initialDelay : 2L;
        // On attempt 1, i2 is 0, so log(0) is negative infinity. The ratio then becomes -0.0 and
        // the factor becomes 1.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * i2));
        // Example: an initial delay of 1000 on attempt 1 gives 3^0 * 1000 * 1 = 1000 before
        // clamping.
        return Math.min(Math.max((long) (Math.pow(3.0d, i2) * initialDelay * factor), minDelay), jobConfig.getMaxDelay());
    }

    public abstract Map<JobPriority, JobConfig> getConfigs();

    public static abstract class JobConfig {
        public abstract long getInitialDelay();

        public abstract Set<JobConstraint> getConstraints();

        public abstract long getMaxDelay();
    }

    public enum JobConstraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
