/*
 * Contract for laying out packets from gq2 items: header and sample sizes, offsets, filling int
 * arrays and building an HU1.
 */
package unnamed;

public interface SegmentAllocator {
    long computeOffset(int i, int i2, int i3, boolean z);

    HU1 createPacket(gq2[] items, JU1 scope, int[] iArr, int i, int i2, int[] iArr2, int i3, int i4, int i5);

    void fill(int i, int[] iArr, int[] iArr2, JU1 scope);

    int getHeaderSize(gq2 item);

    int getSampleSize(gq2 item);
}
