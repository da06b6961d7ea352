/*
 * Immutable width and height pair in which -1 marks a side as unspecified; UNSPECIFIED has both
 * sides at -1, and equality and hashing use both fields.
 */
package unnamed;

public final class IntSize {
    public static final IntSize UNSPECIFIED;
    public final int height;
    public final int width;

    static {
        UNSPECIFIED = new IntSize(-1, -1);
        new IntSize(0, 0);
    }

    public IntSize(int width, int height) {
        // Each side must be -1 or non-negative; for example, (-1, 5) passes and (-2, 5) is
        // rejected by checkArgument.
        ArgumentChecks.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntSize) {
            IntSize intSize = (IntSize) obj;
            if (this.width == intSize.width && this.height == intSize.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For width 1 and height 2, the rotation gives 65536 and XOR with 2 gives 65538.
        int w = this.width;
        // width rotated by 16 bits, mixed with height
        return (w >>> 16 | w << 16) ^ this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
