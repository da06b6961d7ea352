/*
 * Seek map that converts between time and position by linear interpolation over two parallel
 * arrays, which the binary search needs sorted. The duration is either passed in or taken from the
 * last position.
 */
package unnamed;

import android.util.Pair;

public final class SegmentSeekMap implements TimeSeeker {
    public final long durationUs;
    public final long[] positionsUs;
    public final long[] timesUs;

    public SegmentSeekMap(long j, long[] jArr, long[] jArr2) {
        this.timesUs = jArr;
        this.positionsUs = jArr2;
        // Long.MIN_VALUE + 1 means no duration was passed, so it is derived from the last
        // positionsUs entry via msToUs.
        this.durationUs = j == -9223372036854775807L ? BinarySearch.msToUs(jArr2[jArr2.length - 1]) : j;
    }

    /**
     * Finds the floor index of j in jArr and interpolates jArr2 toward the next point: for jArr
     * {0,1000,2000}, jArr2 {0,500,1500} and j 1500 it returns (1500, 1000). At the last index it
     * returns that sample pair, not j, and equal neighbours give a zero fraction instead of a
     * division by zero.
     */
    public static Pair<Long, Long> interpolate(long j, long[] jArr, long[] jArr2) {
        double d;
        boolean z = true;
        int e = BinarySearch.binarySearchFloor(jArr, j, true);
        long j2 = jArr[e];
        long j3 = jArr2[e];
        int i = e + 1;
        if (i == jArr.length) {
            return Pair.create(j2, j3);
        }
        long j4 = jArr[i];
        if (j4 == j2) {
            z = false;
        }
        if (z) {
            double d2 = (double) j2;
            d = (((double) j) - d2) / ((double) (j4 - j2));
        } else {
            d = 0.0d;
        }
        return Pair.create(Long.valueOf(j), Long.valueOf(((long) (d * ((double) (jArr2[i] - j3)))) + j3));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long j) {
        return BinarySearch.msToUs((Long) interpolate(j, this.timesUs, this.positionsUs).second);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getStartTimeUs() {
        return -1;
    }

    @Override
    public final int getDefaultSeekFlags() {
        return -2147483647;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        // Clamps the request to [0, durationUs], converts it to ms and then maps positions to
        // times; only the time half is passed back through msToUs.
        Pair interpolate = interpolate(BinarySearch.usToMs(BinarySearch.constrainValue(j, 0, this.durationUs)), this.positionsUs, this.timesUs);
        long M = BinarySearch.msToUs((Long) interpolate.first);
        long longValue = ((Long) interpolate.second).longValue();
        PlaybackPosition position = new PlaybackPosition(M, longValue);
        return new SeekMap.SeekPoints(position, position);
    }
}
