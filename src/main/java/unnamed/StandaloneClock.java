/*
 * Playback clock that advances from a base position by elapsed real time while started, scaled by
 * the playback speed. resetPosition moves the base, and restamps the elapsed-time mark only when
 * the clock is started.
 */
package unnamed;

import android.os.SystemClock;

public final class StandaloneClock implements PlaybackClock {

    public final ElapsedClock clock;
    public boolean started;
    /**
     * Position in microseconds as of the last reset.
     */
    public long baseUs;

    /**
     * Elapsed-realtime mark in milliseconds, taken when baseUs was last set while started.
     */
    public long baseElapsedMs;

    public PlaybackSettings playbackParameters;

    public StandaloneClock(ElapsedClock elapsedClock) {
        this.clock = elapsedClock;
        this.playbackParameters = PlaybackSettings.DEFAULT;
    }

    public final void resetPosition(long j) {
        this.baseUs = j;
        if (this.started) {
            this.clock.getClass();
            this.baseElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    @Override // unnamed.PlaybackClock
    public final PlaybackSettings getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override // unnamed.PlaybackClock
    public final long getPositionUs() {
        long j = this.baseUs;
        if (this.started) {
            this.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.baseElapsedMs;
            PlaybackSettings settings = this.playbackParameters;
            // For example, a base of 1,000,000 us with 500 ms elapsed at speed 1 gives 1,500,000.
            // At other speeds the milliseconds are multiplied by scaledUsPerMs.
            j += settings.speed == 1.0f ? Util.msToUs(elapsedRealtime) : elapsedRealtime * settings.scaledUsPerMs;
        }
        return j;
    }

    @Override // unnamed.PlaybackClock
    public final void setPlaybackParameters(PlaybackSettings settings) {
        // Rebasing first makes time already elapsed count at the old speed, so only later time
        // uses the new one.
        if (this.started) {
            resetPosition(getPositionUs());
        }
        this.playbackParameters = settings;
    }
}
