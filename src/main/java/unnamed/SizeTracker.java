package unnamed;

public final class SizeTracker {
    public final ObjectHashMap<Object> queueA = new ObjectHashMap<Object>(6);
    public final ObjectHashMap<Object> queueB = new ObjectHashMap<Object>(6);

    public long usedA;
    public long usedB;

    // Blends the new value in at three quarters and keeps a quarter of the old one.
    public static long alignedSize(SizeTracker sizeTracker, long size, long singleSize) {
        // A zero singleSize leaves size unchanged. Size 100 with singleSize 40 gives 25 + 10 * 3 =
        // 55.
        if (singleSize != 0) {
            long extraElements = singleSize / 4;
            size = size / 4 + extraElements * 3;
        }
        return size;
    }
}
