/*
 * Records each start and end index pair in two IndexBuffers and advances a MovingWindow, built
 * with the start capacity, by each start index.
 */
package unnamed;

/**
 * Records pairs of start and end indices; start indices must be non-negative.
 */
public final class RangeTracker {

    public final IndexBuffer startIndices;
    public final IndexBuffer endIndices;
    public final MovingWindow window;

    public boolean dirty;
    public Object pendingValue;


    public RangeTracker(int startCapacity, int endCapacity) {
        this.startIndices = NumberUtils.newLazyInt(startCapacity);
        this.endIndices = NumberUtils.newLazyInt(endCapacity);
        this.window = new MovingWindow(startCapacity, 30, 100);
    }

    public final void setIndices(int startIndex, int endIndex) {
        // The check runs before anything is pushed, so a rejected pair leaves both buffers and the
        // window unchanged.
        if (!(startIndex >= 0.0f)) {
            String msg = "Index should be non-negative (" + startIndex + ")";
            throw new IllegalArgumentException(msg.toString());
        }
        startIndices.push(startIndex);
        window.advance(startIndex);
        endIndices.push(endIndex);
    }
}
