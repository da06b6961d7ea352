/*
 * Maps a playback time to byte positions using the seek table held by a StreamMetadata. The time
 * becomes a sample number, the last table entry at or before it is found, and that entry and the
 * next one bracket the target. Every byte offset is shifted by timeOffset, and the duration comes
 * from the metadata.
 */
package unnamed;

public final class ChunkSeekMap implements SeekPositionMap {

    public final StreamMetadata source;
    public final long timeOffset;

    public ChunkSeekMap(StreamMetadata source, long timeOffset) {
        this.source = source;
        this.timeOffset = timeOffset;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPositionMap.SeekResult getSeekPoints(long timeUs) {
        StreamMetadata chunkIndex = source;
        // Precondition: the metadata must carry a seek table, or this check fails before any array
        // is read.
        StateChecks.checkStateNotNull(chunkIndex.seekTable);
        StreamMetadata.SeekTable index = chunkIndex.seekTable;
        long[] times = index.sampleNumbers;
        long[] offsets = index.offsets;
        // Microseconds become a sample number clamped to 0..totalSamples-1; for example, at a
        // sample rate of 44100, 500000 us gives sample 22050.
        long targetTime = BinarySearch.constrainValue(chunkIndex.sampleRate * timeUs / 1000000L, 0L, chunkIndex.totalSamples - 1L);
        int chunkIndexAtOrBeforeTime = BinarySearch.floorIndexOf(times, targetTime, false);
        // An index of -1 means no entry lies at or before the target, so the seek falls back to
        // sample 0 at offset 0.
        long chunkTimeUs = chunkIndexAtOrBeforeTime == -1 ? 0 : times[chunkIndexAtOrBeforeTime];
        long chunkOffset = chunkIndexAtOrBeforeTime != -1 ? offsets[chunkIndexAtOrBeforeTime] : 0L;
        long seekTimeUs = (chunkTimeUs * 1000000) / chunkIndex.sampleRate;
        PlaybackPosition seekPoint = new PlaybackPosition(seekTimeUs, chunkOffset + timeOffset);
        // A second point is added only when the found entry is not an exact hit and is not the
        // table's last entry.
        if (seekTimeUs != timeUs && chunkIndexAtOrBeforeTime != times.length - 1) {
            long chunkTimeUs2 = times[chunkIndexAtOrBeforeTime + 1];
            long chunkOffset2 = offsets[chunkIndexAtOrBeforeTime + 1];
            PlaybackPosition seekPoint2 = new PlaybackPosition((chunkTimeUs2 * 1000000) / chunkIndex.sampleRate, chunkOffset2 + timeOffset);
            return new SeekPositionMap.SeekResult(seekPoint, seekPoint2);
        }
        return new SeekPositionMap.SeekResult(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return source.getDurationUs();
    }
}
