/*
 * Index of frame numbers and byte offsets for one stream, used to answer seek requests.
 * getSeekPoints turns a time into a frame number and finds the index entry at or before it. It
 * returns that entry alone on an exact hit, or together with the following entry otherwise.
 */
package unnamed;

public final class SampleIndex {

    public long[] offsets;
    public long startPosition;
    public int currentIndex;
    public int previousIndex;
    public int[] frameNumbers;
    public int bufferedSize;
    public final SampleOutput dataSource;
    public final int frameDuration;
    public final long timeScale;
    public final int codecTag;
    public final int codecTagAlt;
    public int cursor;
    public int entryCount;

    public SampleIndex(int streamId, int trackType, long timeScale, int frameDuration, SampleOutput dataSource) {
        // Only track types 1 and 2 are accepted. Type 2 picks a different tag base and is the only
        // type with an alternate tag; for type 1 the alternate tag is -1.
        StateChecks.checkArgument(trackType == 1 || trackType == 2);
        this.timeScale = timeScale;
        this.frameDuration = frameDuration;
        this.dataSource = dataSource;
        int typeTag = trackType == 2 ? 1667497984 : 1651965952;
        // Two ASCII digits of the stream id in the low bytes
        int digits = ((streamId / 10) + 48) | (((streamId % 10) + 48) << 8);
        this.codecTag = typeTag | digits;
        this.codecTagAlt = trackType == 2 ? (digits | 1650720768) : -1;
        this.startPosition = -1;
        offsets = new long[512];
        frameNumbers = new int[512];
    }

    public final PlaybackPosition getSeekPoint(int i) {
        // Time is timeScale / frameDuration, divided first as integers, times the frame number;
        // for example, 1000000 / 40 = 25000, so frame 4 gives 100000.
        return new PlaybackPosition(this.timeScale * 1 / this.frameDuration * this.frameNumbers[i], this.offsets[i]);
    }

    public final SeekPositionMap.SeekResult getSeekPoints(long timeUs) {
        // With no entries, both seek points are the start position at time 0.
        if (this.entryCount == 0) {
            PlaybackPosition seekPoint = new PlaybackPosition(0L, this.startPosition);
            return new SeekPositionMap.SeekResult(seekPoint, seekPoint);
        }

        // For example, with 25000 per frame, 110000 / 25000 = 4, so frame 4 is the target and the
        // remainder is dropped.
        int targetFrame = (int) (timeUs / ((this.timeScale * 1) / this.frameDuration));
        int index = BinarySearch.floorIndexOfInt(this.frameNumbers, targetFrame, true, true);
        if (this.frameNumbers[index] == targetFrame) {
            PlaybackPosition seekPoint2 = getSeekPoint(index);
            return new SeekPositionMap.SeekResult(seekPoint2, seekPoint2);
        }

        PlaybackPosition seekPoint3 = getSeekPoint(index);
        int nextIndex = index + 1;
        return nextIndex < this.offsets.length ? new SeekPositionMap.SeekResult(seekPoint3, getSeekPoint(nextIndex)) : new SeekPositionMap.SeekResult(seekPoint3, seekPoint3);
    }
}
