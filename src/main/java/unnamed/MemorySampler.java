/*
 * Samples heap usage on a single background thread. scheduleSampling starts a fixed-rate task, and
 * buildSample turns the runtime's used memory into a MemorySample stamped with a time derived from
 * a TimeSource. The samples field is a ConcurrentLinkedQueue, so it can be shared across threads
 * without extra locking.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemorySampler {
    public static final Logger4 LOGGER = Logger4.getInstance();
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<MemorySample> samples;
    public final Runtime runtime;
    public ScheduledFuture scheduledFuture;
    public long samplingRateMs;

    @SuppressLint({"ThreadPoolCreation"})
    public MemorySampler() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.scheduledFuture = null;
        // The rate stays -1 until scheduleSampling records one.
        this.samplingRateMs = -1L;
        this.executor = newSingleThreadScheduledExecutor;
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final synchronized void scheduleSampling(long j, TimeSource originTime) {
        this.samplingRateMs = j;
        try {
            // An initial delay of 0 runs the first sample at once and then one every j
            // milliseconds. A j of zero or less makes scheduleAtFixedRate throw
            // IllegalArgumentException, which is not caught here.
            this.scheduledFuture = this.executor.scheduleAtFixedRate(new SampleTask(1, this, originTime), 0L, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Logger4 logger = LOGGER;
            e.getMessage();
            logger.warn();
        }
    }

    public final MemorySample buildSample(TimeSource timeSource) {
        if (timeSource == null) {
            return null;
        }
        long wallClockMicros = timeSource.wallClockMicros;
        // The timestamp is the origin wall-clock time plus the elapsed duration. For example,
        // 1_000_000 plus 250_000 gives 1_250_000 microseconds.
        long currentTimeMicros = timeSource.getDurationMicros() + wallClockMicros;
        ProtoMessage.Builder newBuilder = MemorySample.newBuilder();
        // Each setter is preceded by copyOnWrite so that the builder's instance can be modified.
        newBuilder.copyOnWrite();
        MemorySample.setTimestamp((MemorySample) newBuilder.instance, currentTimeMicros);
        // Used memory is total heap minus free heap, converted to kilobytes and narrowed to int.
        // For example, 64 MiB total with 16 MiB free leaves 48 MiB to convert.
        int usedKilobytes = ConversionUtils.toInt(MemoryUnit.BYTES.toKilobytes(this.runtime.totalMemory() - this.runtime.freeMemory()));
        newBuilder.copyOnWrite();
        MemorySample.setBytesUsed((MemorySample) newBuilder.instance, usedKilobytes);
        return (MemorySample) newBuilder.build();
    }
}
