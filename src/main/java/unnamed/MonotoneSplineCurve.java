/*
 * Piecewise-linear curve through knots, each carrying a row of values. Between knots it blends the
 * two neighbouring rows linearly. Outside the knot range it extends the first or last segment
 * along that segment's slope. interpolate and getSlope work on column 0 only, while the float and
 * vector variants fill every column into a caller-supplied array. The extrapolating branches of
 * those variants first call getSlopeVector into the shared tangents buffer, then read it.
 */
package unnamed;

public final class MonotoneSplineCurve extends CurveInterpolator {
    /**
     * Knot positions. The segment searches assume ascending order and at least one entry, because
     * index 0 is read unconditionally.
     */
    public double[] xValues;
    /**
     * yValues[i] is the row at xValues[i]. Every row needs the same length as row 0, which sets
     * the column count.
     */
    public double[][] yValues;
    /**
     * Scratch per-column slopes, overwritten on each out-of-range float or vector lookup. It must
     * hold at least as many entries as a row.
     */
    public double[] tangents;

    /**
     * Example with knots {0, 1, 2} and column 0 values {0, 10, 30}. For d = 1.5 the point falls in
     * the second segment with t = 0.5, giving 0.5*10 + 0.5*30 = 20. For d = 3 it extrapolates from
     * 30 with the last slope of 20, giving 50. For d = -1 it gives 0 + (-1)*10 = -10.
     */
    @Override
    public final double interpolate(double d) {
        double[] dArr = this.xValues;
        int length = dArr.length;
        if (d <= dArr[0]) {
            return ((d - dArr[0]) * getSlope(dArr[0])) + this.yValues[0][0];
        }
        int i = length - 1;
        if (d >= dArr[i]) {
            return ((d - dArr[i]) * getSlope(dArr[i])) + this.yValues[i][0];
        }
        int i2 = 0;
        while (i2 < length - 1) {
            double[] dArr2 = this.xValues;
            if (d == dArr2[i2]) {
                return this.yValues[i2][0];
            }
            int i3 = i2 + 1;
            if (d < dArr2[i3]) {
                double d2 = (d - dArr2[i2]) / (dArr2[i3] - dArr2[i2]);
                return (this.yValues[i3][0] * d2) + ((1.0d - d2) * this.yValues[i2][0]);
            }
            i2 = i3;
        }
        // Reached only when none of the comparisons above holds, as for a NaN input, which
        // therefore yields 0.
        return 0.0d;
    }

    @Override
    public final double[] getKnots() {
        return this.xValues;
    }

    /**
     * Writes into dArr the slopes of the segment containing d, one per column. d is first clamped
     * to the knot range, so outside points take the end segment's slope. With fewer than two knots
     * no segment exists and dArr is left as it was.
     */
    @Override
    public final void getSlopeVector(double d, double[] dArr) {
        double[] dArr2 = this.xValues;
        int length = dArr2.length;
        int length2 = this.yValues[0].length;
        if (d <= dArr2[0]) {
            d = dArr2[0];
        } else if (d >= dArr2[length - 1]) {
            d = dArr2[length - 1];
        }
        int i = 0;
        while (true) {
            if (i < length - 1) {
                // The first segment whose right end is at or beyond d is chosen, so a d exactly on
                // an inner knot takes the slope of the segment to its left.
                if (d <= this.xValues[i + 1]) {
                    double[] dArr3 = this.xValues;
                    double d2 = dArr3[i + 1] - dArr3[i];
                    for (int i2 = 0; i2 < length2; i2++) {
                        double[][] dArr4 = this.yValues;
                        dArr[i2] = (dArr4[i + 1][i2] - dArr4[i][i2]) / d2;
                    }
                    return;
                } else {
                    i++;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void interpolateFloats(double d, float[] fArr) {
        double[] dArr = this.xValues;
        int length = dArr.length;
        int length2 = this.yValues[0].length;
        if (d <= dArr[0]) {
            // Extrapolates each column as y0 + slope * (d - x0), using the first segment's slopes.
            getSlopeVector(dArr[0], this.tangents);
            for (int i = 0; i < length2; i++) {
                fArr[i] = (float) ((this.tangents[i] * (d - this.xValues[0])) + this.yValues[0][i]);
            }
            return;
        }
        int i2 = length - 1;
        if (d >= dArr[i2]) {
            getSlopeVector(dArr[i2], this.tangents);
            for (int i3 = 0; i3 < length2; i3++) {
                fArr[i3] = (float) ((this.tangents[i3] * (d - this.xValues[i2])) + this.yValues[i2][i3]);
            }
            return;
        }
        int i4 = 0;
        while (i4 < length - 1) {
            double[] dArr2 = this.xValues;
            // An exact knot hit writes that row but does not return. The segment check below then
            // runs with t = 0 and writes the same values.
            if (d == dArr2[i4]) {
                for (int i5 = 0; i5 < length2; i5++) {
                    fArr[i5] = (float) this.yValues[i4][i5];
                }
            }
            int i6 = i4 + 1;
            if (d < dArr2[i6]) {
                // t is the fraction of the way from xValues[i4] to the next knot, from 0 up to
                // just under 1.
                double d2 = (d - dArr2[i4]) / (dArr2[i6] - dArr2[i4]);
                for (int i7 = 0; i7 < length2; i7++) {
                    fArr[i7] = (float) ((this.yValues[i6][i7] * d2) + ((1.0d - d2) * this.yValues[i4][i7]));
                }
                return;
            }
            i4 = i6;
        }
    }

    /**
     * Same lookup as interpolateFloats, but writes doubles, so no narrowing to float occurs.
     */
    @Override
    public final void interpolateVector(double d, double[] dArr) {
        double[] dArr2 = this.xValues;
        int length = dArr2.length;
        int length2 = this.yValues[0].length;
        if (d <= dArr2[0]) {
            getSlopeVector(dArr2[0], this.tangents);
            for (int i = 0; i < length2; i++) {
                dArr[i] = (this.tangents[i] * (d - this.xValues[0])) + this.yValues[0][i];
            }
            return;
        }
        int i2 = length - 1;
        if (d >= dArr2[i2]) {
            getSlopeVector(dArr2[i2], this.tangents);
            for (int i3 = 0; i3 < length2; i3++) {
                dArr[i3] = (this.tangents[i3] * (d - this.xValues[i2])) + this.yValues[i2][i3];
            }
            return;
        }
        int i4 = 0;
        while (i4 < length - 1) {
            double[] dArr3 = this.xValues;
            if (d == dArr3[i4]) {
                for (int i5 = 0; i5 < length2; i5++) {
                    dArr[i5] = this.yValues[i4][i5];
                }
            }
            int i6 = i4 + 1;
            if (d < dArr3[i6]) {
                double d2 = (d - dArr3[i4]) / (dArr3[i6] - dArr3[i4]);
                for (int i7 = 0; i7 < length2; i7++) {
                    dArr[i7] = (this.yValues[i6][i7] * d2) + ((1.0d - d2) * this.yValues[i4][i7]);
                }
                return;
            }
            i4 = i6;
        }
    }

    /**
     * Returns the column-0 slope of the segment containing d. With a single knot the loop never
     * runs and 0 is returned, so interpolate gives that knot's value everywhere.
     */
    @Override
    public final double getSlope(double d) {
        double[] dArr = this.xValues;
        int length = dArr.length;
        // The strict < here and the <= in getSlopeVector clamp to the same first knot. A NaN input
        // passes both checks and gets the first segment's slope.
        if (d < dArr[0]) {
            d = dArr[0];
        } else if (d >= dArr[length - 1]) {
            d = dArr[length - 1];
        }
        int i = 0;
        while (i < length - 1) {
            if (d > this.xValues[i + 1]) {
                i++;
            } else {
                double[] dArr2 = this.xValues;
                double d2 = dArr2[i + 1] - dArr2[i];
                double[][] dArr3 = this.yValues;
                double d3 = dArr3[i + 1][0];
                double d4 = dArr3[i][0];
                return (d3 - d4) / d2;
            }
        }
        return 0.0d;
    }
}
