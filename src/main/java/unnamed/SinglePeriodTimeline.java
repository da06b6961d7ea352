/*
 * Seek map whose duration is the unset sentinel -9223372036854775807L, that reports itself
 * seekable, and that answers every seek time with a single seek point at that time and byte
 * position 0.
 */
package unnamed;

public final class SinglePeriodTimeline implements SeekMap {
    public SinglePeriodTimeline() {
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMap.SeekResult getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        // The same point is used as both neighbours, so a seek needs no choice between two
        // positions.
        return new SeekMap.SeekResult(seekPoint, seekPoint);
    }
}
