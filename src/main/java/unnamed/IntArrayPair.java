/*
 * Holder for two int arrays: the first constructor argument becomes starts and the second becomes
 * ends.
 */
package unnamed;

public final class IntArrayPair {
    public final int[] ends;
    public final int[] starts;

    public IntArrayPair(int[] iArr, int[] iArr2) {
        this.starts = iArr;
        this.ends = iArr2;
    }
}
