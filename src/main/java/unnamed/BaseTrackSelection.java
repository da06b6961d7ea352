/*
 * Holds a fixed, non-empty subset of a TrackSet's formats, sorted by FormatOrder, with a blacklist
 * expiry time for each position. The constructor resolves the given indices to formats, sorts
 * them, and maps each sorted format back to its index in the set, so positions follow the sorted
 * order and not the caller's order. Subclasses supply getSelectedPosition, which getSelectedIndex
 * and getSelectedTrack turn into an index or a format. blacklist reads the elapsed-realtime clock,
 * and isBlacklisted compares against any time the caller passes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackChoice {
    public final long[] blacklistUntil;
    public int hashCodeCache;
    public final int length;
    public final int[] formats;
    public final TrackSet trackGroup;
    public final AudioFormat[] tracks;

    public BaseTrackSelection(TrackSet trackSet, int[] iArr) {
        int length = iArr.length;
        boolean z = false;
        if (length > 0) {
            z = true;
        }
        // An empty index array fails here before any field is set.
        Checks.checkArgument(z);
        // Calling getClass makes a null trackSet fail at once with a NullPointerException.
        trackSet.getClass();
        this.trackGroup = trackSet;
        this.length = iArr.length;
        this.tracks = new AudioFormat[this.length];
        for (int i = 0; i < iArr.length; i++) {
            this.tracks[i] = trackSet.formats[iArr[i]];
        }
        Arrays.sort(this.tracks, new FormatOrder());
        this.formats = new int[this.length];
        for (int i2 = 0; i2 < this.length; i2++) {
            // Indices are looked up again after sorting, so formats[k] always describes tracks[k].
            this.formats[i2] = trackSet.indexOf(this.tracks[i2]);
        }
        this.blacklistUntil = new long[this.length];
    }

    @Override
    public final TrackSet getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final AudioFormat getTrack(int i) {
        return this.tracks[i];
    }

    @Override
    public final int getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int indexOf(int i) {
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.formats[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            // The hash combines the identity hash of the set with the indices. It is cached, but a
            // computed value of 0 looks like "not computed" and is worked out again on each call.
            this.hashCodeCache = Arrays.hashCode(this.formats) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hashCodeCache;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Only objects of the exact same runtime class can be equal, and subclasses do not
        // cross-compare.
        if (obj != null && getClass() == obj.getClass()) {
            BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
            if (!this.trackGroup.equals(baseTrackSelection.trackGroup) || !Arrays.equals(this.formats, baseTrackSelection.formats)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final void setPlayWhenReady(boolean z) {
    }

    @Override
    public void onDiscontinuity() {
    }

    @Override
    public final int length() {
        return this.formats.length;
    }

    @Override
    public int evaluateQueueSize(long j, List<? extends MediaSegment> list) {
        return list.size();
    }

    @Override
    public void onPlaybackStarted() {
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }

    @Override
    public final int getSelectedIndex() {
        return this.formats[getSelectedPosition()];
    }

    @Override
    public final AudioFormat getSelectedTrack() {
        return this.tracks[getSelectedPosition()];
    }

    @Override
    public final boolean isBlacklisted(int i, long j) {
        // A position counts as blacklisted only while its expiry is strictly later than the given
        // time.
        return this.blacklistUntil[i] > j;
    }

    @Override
    public final boolean blacklist(int i, long j) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean zIsBlacklisted = isBlacklisted(i, elapsedRealtime);
        boolean z = zIsBlacklisted;
        // A request goes ahead if the entry is already blacklisted, or if some other entry is
        // still free. With 3 entries where 1 and 2 are blacklisted, blacklist(0) returns false and
        // the last usable entry stays free.
        for (int i2 = 0; i2 < this.length && !z; i2++) {
            z = (i2 == i || isBlacklisted(i2, elapsedRealtime)) ? false : true;
        }
        if (!z) {
            return false;
        }
        long[] jArr = this.blacklistUntil;
        long j2 = jArr[i];
        int i3 = BinarySearch.text;
        long j3 = elapsedRealtime + j;
        // Saturate at Long.MAX_VALUE when the addition overflows
        jArr[i] = Math.max(j2, ((j ^ j3) & (elapsedRealtime ^ j3)) < 0L ? Long.MAX_VALUE : j3);
        return true;
    }
}
