/*
 * An immutable pair of int bounds, stored without any checks.
 */
package unnamed;

public final class IntRange2 {
    public final int start;
    public final int end;

    public IntRange2(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
