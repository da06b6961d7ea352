/*
 * Computes one entry of a product of two 4x4 matrices stored row by row in flat arrays. It also
 * serves as a FileCache whose put does nothing and whose getFile returns null.
 */
package unnamed;

import java.io.File;

public final class GeometryUtil implements FileCache {
    public static final float multiplyRowByColumn(int row, int column, float[] a, float[] b) {
        int rowOffset = row * 4;
        // Example: row 1, column 2 reads a[4] to a[7] and b[2], b[6], b[10], b[14].
        int columnOffset = column + 0;
        float product = a[rowOffset] * b[columnOffset];
        product += a[rowOffset + 1] * b[columnOffset + 4];
        product += a[rowOffset + 2] * b[columnOffset + 8];
        return product + (a[rowOffset + 3] * b[columnOffset + 12]);
    }

    @Override
    public void put(Key2 key, ValueWriter writer) {
    }

    @Override
    public File getFile(Key2 key) {
        return null;
    }
}
