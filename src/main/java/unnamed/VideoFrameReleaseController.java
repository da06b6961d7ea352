/*
 * Decides what a video renderer does with each decoded frame and when to show it.
 * resolveFrameAction feeds new frame times into the FrameTimingHelper's cadence tracker, turns the
 * gap between frame time and position into an early/late figure, aligns it with the predicted
 * cadence and the display vsync, and returns a code from 0 to 5, skipping renderer input for very
 * late frames. onStarted and onStopped turn the wall-clock and display-listening parts on and off,
 * setJoining opens a 5 second window, and the setters reset the helper's timing anchors.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;

public final class VideoFrameReleaseController {
    public final CodecVideoRenderer renderer;
    /**
     * Picks the rule that forces code 0 in resolveFrameAction; a value outside 0 to 3 makes that
     * switch throw.
     */
    public int displayFrameRateMode;
    /**
     * Set from the first j2 that resolveFrameAction sees; while j2 still equals it, the method
     * returns 5.
     */
    public long lastAdjustmentTimeUs;
    public long previousFrameTimeUs;
    public boolean started;
    public long startTimeUs;
    public float playbackSpeed;
    /**
     * In elapsedRealtime milliseconds; -9223372036854775807 means none. While one is pending and
     * joining is false, forcing is off and late frames count as skipped.
     */
    public long joiningDeadlineMs;
    public boolean joining;
    public final FrameTimingHelper frameReleaseHelper;
    public TimeSource clock;

    /**
     * Filled by resolveFrameAction. On the full path earliestTimeUs ends as microseconds until
     * release and latestTimeUs as the absolute System.nanoTime release time in nanoseconds,
     * despite its name.
     */
    public static final class ReleaseTimes {
        public long earliestTimeUs = -9223372036854775807L;
        public long latestTimeUs = -9223372036854775807L;
    }

    public VideoFrameReleaseController(Context context, CodecVideoRenderer renderer) {
        this.renderer = renderer;
        this.frameReleaseHelper = new FrameTimingHelper(context);
        this.displayFrameRateMode = 0;
        this.lastAdjustmentTimeUs = -9223372036854775807L;
        this.previousFrameTimeUs = -9223372036854775807L;
        this.joiningDeadlineMs = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = TaskScheduler2.createHandler;
    }

    /**
     * As used: j is the frame time fed to the tracker, j2 the position it is compared against and
     * skipped to, j3 the elapsed-realtime microseconds at which j2 was read, j4 the threshold for
     * mode 2, and z true stops late frames from being skipped or dropped.
     */
    public final int resolveFrameAction(long j, long j2, long j3, long j4, boolean z, ReleaseTimes releaseTimes) throws PlaybackFailure {
        releaseTimes.earliestTimeUs = -9223372036854775807L;
        releaseTimes.latestTimeUs = -9223372036854775807L;
        if (this.lastAdjustmentTimeUs == -9223372036854775807L) {
            this.lastAdjustmentTimeUs = j2;
        }
        if (this.previousFrameTimeUs != j) {
            FrameTimingHelper helper = this.frameReleaseHelper;
            // A new frame makes the anchor staged by the previous call active.
            long j5 = helper.pendingAdjustedFrameIndex;
            if (j5 != -1) {
                helper.adjustedFrameIndex = j5;
                helper.adjustedReleaseTimeNs = helper.pendingAdjustedReleaseTimeNs;
            }
            helper.frameIndex++;
            long j6 = j * 1000;
            FrameRateTracker estimator = helper.estimator;
            estimator.current.onFrame(j6);
            if (estimator.current.isSynced()) {
                estimator.candidateActive = false;
            } else {
                long j7 = estimator.lastFrameTimeNs;
                if (j7 != -9223372036854775807L) {
                    if (estimator.candidateActive) {
                        FrameRateTracker.FrameMatcher matcher = estimator.candidate;
                        long j8 = matcher.frameCount;
                        // Reads the candidate's latest outlier flag from a 15-slot ring at
                        // (frameCount - 1) % 15, slot 1 for frameCount 17; an outlier restarts the
                        // candidate from the previous frame time.
                        boolean zIsFull = j8 == 0 ? false : matcher.recentOutliers[(int) ((j8 - 1) % 15)];
                        if (zIsFull) {
                            estimator.candidate.reset();
                            estimator.candidate.onFrame(j7);
                        }
                    } else {
                        estimator.candidate.reset();
                        estimator.candidate.onFrame(j7);
                    }
                    estimator.candidateActive = true;
                    estimator.candidate.onFrame(j6);
                }
            }
            // A synced candidate swaps places with the current matcher, so neither is reallocated.
            if (estimator.candidateActive && estimator.candidate.isSynced()) {
                FrameRateTracker.FrameMatcher previous = estimator.current;
                estimator.current = estimator.candidate;
                estimator.candidate = previous;
                estimator.candidateActive = false;
            }
            estimator.lastFrameTimeNs = j6;
            estimator.unsyncedFrameCount = estimator.current.isSynced() ? 0 : estimator.unsyncedFrameCount + 1;
            helper.updateMediaFrameRate();
            this.previousFrameTimeUs = j;
        }
        // j 1,000,000, j2 900,000 and speed 2 give 50,000 us early; once started, 10,000 us
        // elapsed since j3 leaves 40,000.
        long j9 = (long) ((double) (j - j2) / this.playbackSpeed);
        if (this.started) {
            this.clock.getClass();
            j9 -= MediaUtil.msToUs(SystemClock.elapsedRealtime()) - j3;
        }
        releaseTimes.earliestTimeUs = j9;
        boolean z2;
        // Mode 3 forces only frames over 30 ms late, and only 100 ms after onStarted.
        if (this.joiningDeadlineMs == -9223372036854775807L || this.joining) {
            switch (this.displayFrameRateMode) {
                case 0:
                    z2 = this.started;
                    break;
                case 1:
                    z2 = true;
                    break;
                case 2:
                    z2 = j2 >= j4;
                    break;
                case 3:
                    this.clock.getClass();
                    long jElapsedRealtime = MediaUtil.msToUs(SystemClock.elapsedRealtime()) - this.startTimeUs;
                    z2 = this.started && j9 < -30000 && jElapsedRealtime > 100000;
                    break;
                default:
                    throw new IllegalStateException();
            }
        } else {
            z2 = false;
        }
        if (z2) {
            return 0;
        }
        // Returns before any timing-helper update, so stopped playback stages no anchor.
        if (!this.started || j2 == this.lastAdjustmentTimeUs) {
            return 5;
        }
        this.clock.getClass();
        long nanoTime = System.nanoTime();
        FrameTimingHelper helper = this.frameReleaseHelper;
        long releaseTimeNs = releaseTimes.earliestTimeUs * 1000 + nanoTime;
        // Example prediction: anchor 1,000,000,000 ns at index 10, now index 13, mean 16,666,666
        // ns, speed 1 give 1,049,999,998; a raw time within 20 ms snaps to it, otherwise the
        // anchors are dropped.
        if (helper.adjustedFrameIndex != -1 && helper.estimator.current.isSynced()) {
            FrameRateTracker estimator = helper.estimator;
            long frameDurationNs;
            if (estimator.current.isSynced()) {
                FrameRateTracker.FrameMatcher matcher = estimator.current;
                long matchedCount = matcher.matchedFrameCount;
                frameDurationNs = matchedCount == 0 ? 0 : matcher.matchedDurationSumNs / matchedCount;
            } else {
                frameDurationNs = -9223372036854775807L;
            }
            long candidateNs = helper.adjustedReleaseTimeNs + (long) ((helper.frameIndex - helper.adjustedFrameIndex) * frameDurationNs / helper.speed);
            if (Math.abs(releaseTimeNs - candidateNs) <= 20000000) {
                releaseTimeNs = candidateNs;
            } else {
                helper.frameIndex = 0L;
                helper.adjustedFrameIndex = -1L;
                helper.pendingAdjustedFrameIndex = -1L;
            }
        }
        // Staged here, activated when the next new frame arrives.
        helper.pendingAdjustedFrameIndex = helper.frameIndex;
        helper.pendingAdjustedReleaseTimeNs = releaseTimeNs;
        FrameTimingHelper.VsyncSampler sampler = helper.vsyncSampler;
        if (sampler != null && helper.vsyncPeriodNs != -9223372036854775807L) {
            long sampledVsyncNs = sampler.sampledVsyncTimeNs;
            if (sampledVsyncNs != -9223372036854775807L) {
                // snap the release time to the nearest vsync
                long period = helper.vsyncPeriodNs;
                // Sampled vsync 0, period 16,666,667 and release 40,000,000 give neighbours
                // 33,333,334 and 50,000,001; the if/else brackets the release whichever way the
                // division rounds, and the nearer one wins, here the earlier, which also wins a
                // tie.
                long snappedAfterNs = (releaseTimeNs - sampledVsyncNs) / period * period + sampledVsyncNs;
                long snappedBeforeNs;
                if (releaseTimeNs <= snappedAfterNs) {
                    snappedBeforeNs = snappedAfterNs - period;
                } else {
                    snappedBeforeNs = snappedAfterNs;
                    snappedAfterNs = period + snappedAfterNs;
                }
                releaseTimeNs = (snappedAfterNs - releaseTimeNs >= releaseTimeNs - snappedBeforeNs ? snappedBeforeNs : snappedAfterNs) - helper.vsyncOffsetNs;
            }
        }
        releaseTimes.latestTimeUs = releaseTimeNs;
        long earlyUs = releaseTimes.earliestTimeUs = (releaseTimeNs - nanoTime) / 1000;
        boolean treatAsSkipped = this.joiningDeadlineMs != -9223372036854775807L && !this.joining;
        CodecVideoRenderer videoRenderer = this.renderer;
        boolean dropped = false;
        // Over 0.5 s late with z false: skips input up to j2 minus the stream offset; if anything
        // was skipped, counters update, flushOrReleaseCodec runs (followed by initCodecIfNeeded
        // when it returns true), the wakeup listener gets false and 4 is returned, else the checks
        // below run.
        if (earlyUs < -500000 && !z) {
            SampleSource source = videoRenderer.sampleSource;
            source.getClass();
            int skipped = source.skip(j2 - videoRenderer.streamOffsetUs);
            if (skipped != 0) {
                if (treatAsSkipped) {
                    RenderCounters counters = videoRenderer.counters;
                    counters.skippedInputCount += skipped;
                    counters.skippedOutputCount += videoRenderer.codecBufferCount;
                } else {
                    videoRenderer.counters.keyframeDropCount++;
                    videoRenderer.updateDroppedCounters(skipped, videoRenderer.codecBufferCount);
                }
                if (videoRenderer.flushOrReleaseCodec()) {
                    videoRenderer.initCodecIfNeeded();
                }
                RendererHooks.WakeupListener listener = videoRenderer.wakeupListener;
                if (listener != null) {
                    listener.onWakeupChanged(false);
                }
                dropped = true;
            }
        }
        if (dropped) {
            return 4;
        }
        long earliest = releaseTimes.earliestTimeUs;
        // Over 30 ms late gives 3 during a non-joining deadline, else 2; over 50 ms early waits
        // with 5.
        if (earliest < -30000 && !z) {
            return treatAsSkipped ? 3 : 2;
        }
        if (earliest > 50000) {
            return 5;
        }
        return 1;
    }

    /**
     * True with z in mode 3, clearing any deadline; otherwise true only before a pending deadline
     * expires, and that deadline is cleared once passed.
     */
    public final boolean isFrameRateSwitchPending(boolean z) {
        if (z && this.displayFrameRateMode == 3) {
            this.joiningDeadlineMs = -9223372036854775807L;
            return true;
        }
        if (this.joiningDeadlineMs == -9223372036854775807L) {
            return false;
        }
        this.clock.getClass();
        if (SystemClock.elapsedRealtime() < this.joiningDeadlineMs) {
            return true;
        }
        this.joiningDeadlineMs = -9223372036854775807L;
        return false;
    }

    public final void setJoining(boolean z) {
        this.joining = z;
        this.clock.getClass();
        // Same milliseconds clock that isFrameRateSwitchPending compares against.
        this.joiningDeadlineMs = SystemClock.elapsedRealtime() + 5000;
    }

    public final void setMode(int i) {
        // Only lowers: from 3, setMode(1) gives 1 and a later setMode(2) keeps 1.
        this.displayFrameRateMode = Math.min(this.displayFrameRateMode, i);
    }

    /**
     * Resets the helper's anchors; with a display watcher it sends message 2 to the vsync sampler,
     * listens for display changes on a new handler and applies display 0 at once.
     */
    public final void onStarted() {
        this.started = true;
        this.clock.getClass();
        this.startTimeUs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
        FrameTimingHelper helper = this.frameReleaseHelper;
        helper.started = true;
        helper.frameIndex = 0L;
        helper.adjustedFrameIndex = -1L;
        helper.pendingAdjustedFrameIndex = -1L;
        FrameTimingHelper.DisplayWatcher watcher = helper.displayWatcher;
        if (watcher != null) {
            FrameTimingHelper.VsyncSampler sampler = helper.vsyncSampler;
            sampler.getClass();
            sampler.handler.sendEmptyMessage(2);
            Handler handler = MediaUtil.newHandler(null);
            DisplayManager displayManager = watcher.displayManager;
            displayManager.registerDisplayListener(watcher, handler);
            Display display = displayManager.getDisplay(0);
            FrameTimingHelper.applyDisplay(watcher.owner, display);
        }
        helper.updateSurfaceRate(false);
    }

    /**
     * Mirrors onStarted, also clearing the joining deadline; the sampler gets message 3.
     */
    public final void onStopped() {
        this.started = false;
        this.joiningDeadlineMs = -9223372036854775807L;
        FrameTimingHelper helper = this.frameReleaseHelper;
        helper.started = false;
        FrameTimingHelper.DisplayWatcher watcher = helper.displayWatcher;
        if (watcher != null) {
            watcher.displayManager.unregisterDisplayListener(watcher);
            FrameTimingHelper.VsyncSampler sampler = helper.vsyncSampler;
            sampler.getClass();
            sampler.handler.sendEmptyMessage(3);
        }
        helper.clearSurfaceRate();
    }

    /**
     * Stores f as the helper's mediaFrameRate and empties both matchers, restarting cadence
     * tracking.
     */
    public final void setPlaybackSpeed(float f) {
        FrameTimingHelper helper = this.frameReleaseHelper;
        helper.mediaFrameRate = f;
        FrameRateTracker estimator = helper.estimator;
        estimator.current.reset();
        estimator.candidate.reset();
        estimator.candidateActive = false;
        estimator.lastFrameTimeNs = -9223372036854775807L;
        estimator.unsyncedFrameCount = 0;
        helper.updateMediaFrameRate();
    }

    public final void setOutputSurface(Surface surface) {
        FrameTimingHelper helper = this.frameReleaseHelper;
        // The rate moves only on a real surface change; the mode is lowered to at most 1 either
        // way.
        if (helper.surface != surface) {
            helper.clearSurfaceRate();
            helper.surface = surface;
            helper.updateSurfaceRate(true);
        }
        setMode(1);
    }

    /**
     * f divides media time in resolveFrameAction, and f > 0 is passed to gG3.c first; a changed
     * value resets the anchors, an equal one does nothing.
     */
    public final void setFrameRate(float f) {
        gG3.c(f > 0.0f);
        if (f == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = f;
        FrameTimingHelper helper = this.frameReleaseHelper;
        helper.speed = f;
        helper.frameIndex = 0L;
        helper.adjustedFrameIndex = -1L;
        helper.pendingAdjustedFrameIndex = -1L;
        helper.updateSurfaceRate(false);
    }
}
