/*
 * Sets up the state shared with a frame renderer and a release controller: a release-times cursor,
 * two timestamped queues and a ring buffer of longs, with start values for the time and video-size
 * fields.
 */
package unnamed;

public final class TimelineQueue {
    public final VideoFrameReleaseController tracker;
    public final VideoFrameReleaseController.ReleaseTimes cursor;
    public final TimestampedQueue<VideoSize> pendingSeeks;
    public final TimestampedQueue<Long> pendingTimes;
    public final LongArrayQueue timeArray;
    public final FrameRenderControl.FrameRenderer listener;
    public long startTime;
    public VideoSize defaultTime;
    public long index;
    public VideoSize lastTime;

    public TimelineQueue(FrameRenderControl.FrameRenderer frameRenderer, VideoFrameReleaseController videoFrameReleaseController) {
        this.listener = frameRenderer;
        this.tracker = videoFrameReleaseController;
        this.cursor = new VideoFrameReleaseController.ReleaseTimes();
        this.pendingSeeks = new TimestampedQueue<>();
        this.pendingTimes = new TimestampedQueue<>();
        LongArrayQueue longArrayQueue = new LongArrayQueue();
        int i = 16;
        // 16 already has one set bit, so this branch does not run and the capacity stays 16. The
        // mask 15 then wraps indices, e.g. 17 & 15 is 1.
        if (Integer.bitCount(16) != 1) {
            i = Integer.highestOneBit(15) << 1;
        }
        // Head and tail both at 0 mean the ring buffer starts empty.
        longArrayQueue.headIndex = 0;
        longArrayQueue.tailIndex = 0;
        longArrayQueue.data = new long[i];
        longArrayQueue.wrapAroundMask = i - 1;
        this.timeArray = longArrayQueue;
        // defaultTime starts as VideoSize.UNKNOWN, and startTime as Long.MIN_VALUE + 1.
        this.defaultTime = VideoSize.UNKNOWN;
        this.startTime = -9223372036854775807L;
    }
}
