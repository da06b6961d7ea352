package unnamed;

import android.graphics.Matrix;

public final class MatrixTransforms implements BlockingExecutorMarker {

    /**
     * Converts an Android {@link Matrix} to a column major matrix in the format expected by
     * OpenGL and stores the result in a given array.
     *
     * @see #applyTransposedValues(Matrix, float[])
     */
    public static final void toGlMatrix(Matrix matrix, float[] dst) {
        // dst needs at least 16 slots. getValues fills the first nine in row-major order, and they
        // are then rearranged.
        matrix.getValues(dst);
        float s1 = dst[0];
        float s2 = dst[1];
        float s3 = dst[2];
        float s4 = dst[3];
        float s5 = dst[4];
        float s6 = dst[5];
        float s7 = dst[6];
        float s8 = dst[7];
        float s9 = dst[8];
        // Rows become columns. For example, the x translation in slot 2 moves to slot 12, and the
        // z axis is set to identity.
        dst[0] = s1;
        dst[1] = s4;
        dst[2] = (float) 0;
        dst[3] = s7;
        dst[4] = s2;
        dst[5] = s5;
        dst[6] = (float) 0;
        dst[7] = s8;
        dst[8] = (float) 0;
        dst[9] = (float) 0;
        dst[10] = (float) 1;
        dst[11] = (float) 0;
        dst[12] = s3;
        dst[13] = s6;
        dst[14] = (float) 0;
        dst[15] = s9;
    }

    /**
     * Applies transposed values from a column major matrix to this Android {@link Matrix}.
     *
     * This inverts the result produced by {@link #toGlMatrix(Matrix, float[])}.
     */
    public static final void applyTransposedValues(Matrix matrix, float[] values) {
        // values needs 16 slots. Only slots 0 to 8, 12, 13 and 15 are read, so the z row and
        // column are dropped.
        float s1 = values[0];
        float s2 = values[1];
        float s3 = values[2];
        float s4 = values[3];
        float s5 = values[4];
        float s6 = values[5];
        float s7 = values[6];
        float s8 = values[7];
        float s9 = values[8];
        float s10 = values[12];
        float s11 = values[13];
        float s12 = values[15];
        values[0] = s1;
        values[1] = s5;
        values[2] = s10;
        values[3] = s2;
        values[4] = s6;
        values[5] = s11;
        values[6] = s4;
        values[7] = s8;
        values[8] = s12;
        // setValues reads only the first nine slots.
        matrix.setValues(values);
        // Restore the caller's array after the 3x3 values were written into the matrix.
        values[0] = s1;
        values[1] = s2;
        values[2] = s3;
        values[3] = s4;
        values[4] = s5;
        values[5] = s6;
        values[6] = s7;
        values[7] = s8;
        values[8] = s9;
    }
}
