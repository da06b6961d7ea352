/*
 * Samples this process's CPU time from its /proc stat file. start stores the interval and
 * schedules a CpuSamplingTask at a fixed rate on a single-thread executor. readSample parses one
 * stat line into a CpuSample holding a timestamp, kernel time and user time in microseconds. It
 * returns null when the time source is null or reading or parsing fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CpuStatSampler {
   public static final Logger4 LOG = Logger4.getInstance();
   public static final long MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1L);
   public final long clockTicks;
   public final ScheduledExecutorService executor;
   public long intervalMillis;
   public ScheduledFuture scheduledTask;
   public final ConcurrentLinkedQueue<CpuSample> samples;
   public final String statPath;

   @SuppressLint("ThreadPoolCreation")
   public CpuStatSampler() {
      this.scheduledTask = null;
      // -1 means no interval has been set yet; start overwrites it.
      this.intervalMillis = -1L;
      this.samples = new ConcurrentLinkedQueue<>();
      this.executor = Executors.newSingleThreadScheduledExecutor();
      this.statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";
      // Kernel clock ticks per second, used to turn the tick counts in the stat file into seconds.
      this.clockTicks = android.system.Os.sysconf(OsConstants._SC_CLK_TCK);
   }

   /**
    * The first sample runs at once (delay 0) and then every intervalMillis. If the executor
    * rejects the task, a warning is logged and scheduledTask keeps its previous value.
    */
   public final synchronized void start(long intervalMillis, TimeSource timeSource) {
      this.intervalMillis = intervalMillis;

      try {
         this.scheduledTask = this.executor.scheduleAtFixedRate(new CpuSamplingTask(this, timeSource), 0L, intervalMillis, TimeUnit.MILLISECONDS);
      } catch (RejectedExecutionException e) {
         e.getMessage();
         LOG.warn();
      }

   }

   public final CpuSample readSample(TimeSource timeSource) {
      if (timeSource == null) {
         return null;
      }
      try (BufferedReader stat = new BufferedReader(new FileReader(this.statPath))) {
         long timestamp = timeSource.startMicros + timeSource.elapsedMicros();
         String line = stat.readLine();
         String[] parts = line.split(" ");
         // Zero-based fields 13 to 16 of the space-split line hold user, kernel, children's user
         // and children's kernel time in ticks, which is why they are not read in order.
         long utime = Long.parseLong(parts[13]);
         long cutime = Long.parseLong(parts[15]);
         long stime = Long.parseLong(parts[14]);
         long cstime = Long.parseLong(parts[16]);
         ProtoMessage.ProtoBuilder cpuSab = CpuSample.newBuilder();
         cpuSab.copyOnWrite();
         CpuSample.setTimestampMicros((CpuSample) cpuSab.instance, timestamp);
         // Ticks to microseconds: with clockTicks 100, 250 kernel ticks are 2.5 s, rounded to
         // 2,500,000 µs.
         double kernelCpuFraction = (double) (stime + cstime) / (double) this.clockTicks;
         cpuSab.copyOnWrite();
         CpuSample.setSystemTimeMicros((CpuSample) cpuSab.instance,
               Math.round(kernelCpuFraction * (double) MICROS_PER_SECOND));
         double userCpuFraction = (double) (utime + cutime) / (double) this.clockTicks;
         cpuSab.copyOnWrite();
         CpuSample.setUserTimeMicros((CpuSample) cpuSab.instance,
               Math.round(userCpuFraction * (double) MICROS_PER_SECOND));
         return (CpuSample) cpuSab.build();
      } catch (IOException | ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
         e.getMessage();
         LOG.warn();
         return null;
      }
   }
}
