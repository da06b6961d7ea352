/*
 * Abstract base holding one mutable Matrix, transform, which subclasses may read and replace.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHolder {
    public Matrix transform;
}
