/*
 * Seek map over parallel per-chunk arrays of sizes, byte offsets, durations and start times. A
 * requested time is matched to a chunk index by searching the start times, and that chunk's byte
 * offset becomes a seek point.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    public final int[] sizes;

    public final long[] offsets;

    public final long[] durationsUs;

    public final long[] timesUs;

    public final int length;

    public final long durationUs;

    public ChunkIndex(
            int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // The length comes from sizes alone, so the other arrays must be at least as long. Total
        // duration is the last start time plus its duration: times {0, 2000} and durations {2000,
        // 1500} give 3500, and no chunks give 0.
        length = sizes.length;
        if (length > 0) {
            durationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            durationUs = 0;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int targetSampleIndex = BinarySearch.floorIndex(timesUs, timeUs, true);
        SeekPoint seekPoint =
                new SeekPoint(timesUs[targetSampleIndex], offsets[targetSampleIndex]);
        // One point is returned for an exact match or for the last chunk, which has no next chunk.
        // Otherwise the found chunk and the next one bracket the time: times {0, 2000, 4000} with
        // index 1 found for 3000 give points at 2000 and 4000.
        if (timesUs[targetSampleIndex] >= timeUs || targetSampleIndex == length - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPoint secondSeekPoint =
                    new SeekPoint(timesUs[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length="
                + length
                + ", sizes="
                + Arrays.toString(sizes)
                + ", offsets="
                + Arrays.toString(offsets)
                + ", timeUs="
                + Arrays.toString(timesUs)
                + ", durationsUs="
                + Arrays.toString(durationsUs)
                + ")";
    }
}
