/*
 * Builds a piecewise cubic Hermite curve through vector-valued samples taken at increasing knots,
 * and evaluates either the curve or its derivative. The constructor computes one tangent per knot
 * and dimension. It sets them to zero on flat segments and scales them down where they are large
 * relative to the segment's secant. Evaluation finds the segment that contains t and applies
 * hermiteValue or hermiteSlope with the stored tangents, and outside the knot range it extends the
 * curve linearly along the end slopes. interpolate and getSlope read only dimension 0, while the
 * vector and float variants fill every dimension.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Callers must pass at least two knots in strictly increasing order and one value row per knot,
 * all rows the same length. Equal knots make h zero and divide by it, and a single knot fails on
 * the len - 2 index.
 */
public final class MonotoneCubicSpline
extends CurveInterpolator {
    /**
     * Sample positions; getKnots returns this same array.
     */
    public final double[] knots;
    public final double[][] values;
    /**
     * One tangent per knot and dimension. After the constructor these are only read.
     */
    public final double[][] tangents;
    /**
     * Scratch buffer of length dim. interpolateVector and interpolateFloats fill it with end
     * slopes while extrapolating, so concurrent calls on one instance would write into the same
     * buffer.
     */
    public final double[] workspace;

    public MonotoneCubicSpline(double[] knots, double[][] values) {
        int len = knots.length;
        int dim = values[0].length;
        this.workspace = new double[dim];
        // Reflection creates a rectangular double[len - 1][dim] for the per-segment secants; the
        // next line creates the tangents the same way with len rows.
        double[][] secants = (double[][])Array.newInstance(Double.TYPE, new int[]{len - 1, dim});
        double[][] tangents = (double[][])Array.newInstance(Double.TYPE, new int[]{len, dim});
        for (int j = 0; j < dim; ++j) {
            double h;
            for (int i = 0; i < len - 1; ++i) {
                h = knots[i + 1] - knots[i];
                secants[i][j] = (values[i + 1][j] - values[i][j]) / h;
                if (i == 0) {
                    tangents[i][j] = secants[i][j];
                    continue;
                }
                // An interior knot starts with the mean of the secants on either side of it. The
                // first and last knots take their single adjacent secant.
                tangents[i][j] = 0.5 * (secants[i - 1][j] + secants[i][j]);
            }
            tangents[len - 1][j] = secants[len - 2][j];
        }
        // Flatten tangents on constant segments and scale them back when they would break monotonicity.
        for (int i = 0; i < len - 1; ++i) {
            for (int j = 0; j < dim; ++j) {
                // Example with knots 0, 1, 2 and values 0, 1, 1. The secants are 1 and 0, and the
                // starting tangents are 1, 0.5, 0. Segment 0 keeps them because hypot(1, 0.5) is
                // about 1.12. The flat segment 1 then zeroes both of its tangents, giving 1, 0, 0.
                if (secants[i][j] == 0.0) {
                    tangents[i][j] = 0.0;
                    tangents[i + 1][j] = 0.0;
                    continue;
                }
                // alpha and beta compare each end tangent with the segment's secant. A knot's
                // tangent is shared by two segments, so a segment processed later sees the value
                // already adjusted by the segment before it.
                double alpha = tangents[i][j] / secants[i][j];
                double beta = tangents[i + 1][j] / secants[i][j];
                double tau = Math.hypot(alpha, beta);
                // Example with values 0, 1, 10 at knots 0, 1, 2. The secants are 1 and 9, and the
                // tangents 1, 5, 9. On segment 0, hypot(1, 5) is about 5.10, so both tangents are
                // scaled by about 0.588, to 0.588 and 2.94. Segment 1 then sees alpha of about
                // 0.33 and beta of 1, and is left unchanged.
                if (!(tau > 3.0)) continue;
                double scale = 3.0 / tau;
                tangents[i][j] = alpha * scale * secants[i][j];
                tangents[i + 1][j] = scale * beta * secants[i][j];
            }
        }
        // The arrays are kept by reference. If the caller later changes knots or values,
        // evaluation changes with them, but the tangents stay as computed here.
        this.knots = knots;
        this.values = values;
        this.tangents = tangents;
    }

    // Derivative of the cubic Hermite segment of width h at normalized position t, not yet divided by h.
    public static double hermiteSlope(double h, double t, double x0, double x1, double m0, double m1) {
        double tSquared = t * t;
        double sixT = t * 6.0;
        double threeH = 3.0 * h;
        // Expands to x0(6t² - 6t) + h·m0(3t² - 4t + 1) + x1(6t - 6t²) + h·m1(3t² - 2t). At t = 0
        // it gives h·m0, and at t = 1 it gives h·m1.
        return h * m0 + (threeH * m0 * tSquared + (threeH * m1 * tSquared + (6.0 * tSquared * x0 + (sixT * x1 + -6.0 * tSquared * x1) - sixT * x0))
                - 2.0 * h * m1 * t - 4.0 * h * m0 * t);
    }

    // Value of the cubic Hermite segment of width h at normalized position t.
    public static double hermiteValue(double h, double t, double x0, double x1, double m0, double m1) {
        double tSquared = t * t;
        double tCubed = tSquared * t;
        double threeTSquared = 3.0 * tSquared;
        double hM1 = h * m1;
        double hM0 = h * m0;
        // Expands to x0(2t³ - 3t² + 1) + h·m0(t³ - 2t² + t) + x1(3t² - 2t³) + h·m1(t³ - t²). At t
        // = 0 it yields x0 and at t = 1 it yields x1. The tangents are multiplied by h because t
        // is normalized to the segment.
        return hM0 * t + (tCubed * hM0 + (hM1 * tCubed + (tCubed * 2.0 * x0 + (threeTSquared * x1 + -2.0 * tCubed * x1) - threeTSquared * x0 + x0)) - hM1 * tSquared
                - 2.0 * h * m0 * tSquared);
    }

    @Override
    public final double interpolate(double t) {
        double h;
        int n = this.knots.length;
        double x0 = this.knots[0];
        // Below the first knot the curve continues as a straight line. getSlope at knots[0]
        // evaluates segment 0 at t = 0 and so returns tangents[0][0].
        if (t <= x0) {
            return this.values[0][0] + (t - this.knots[0]) * this.getSlope(this.knots[0]);
        }
        double xn = this.knots[n - 1];
        // Above the last knot, getSlope evaluates the last segment at t = 1 and returns the last
        // knot's tangent.
        if (t >= xn) {
            return this.values[n - 1][0] + (t - this.knots[n - 1]) * this.getSlope(this.knots[n - 1]);
        }
        // Linear scan: the first segment whose right knot exceeds t contains it, and t is
        // normalized to 0..1 within that segment.
        for (int i = 0; i < n - 1; ++i) {
            if (t == this.knots[i]) {
                return this.values[i][0];
            }
            if (!(t < this.knots[i + 1])) continue;
            h = this.knots[i + 1] - this.knots[i];
            return MonotoneCubicSpline.hermiteValue(h, (t - this.knots[i]) / h, this.values[i][0], this.values[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]);
        }
        // Reached only when none of the comparisons above hold, as for a NaN t, which therefore
        // yields 0.0.
        return 0.0;
    }

    @Override
    public final void interpolateVector(double t, double[] output) {
        double h;
        int n = this.knots.length;
        int dim = this.values[0].length;
        double x0 = this.knots[0];
        // Extrapolation takes the slope vector at the end knot, stages it in the shared workspace,
        // and applies it to every dimension.
        if (t <= x0) {
            this.getSlopeVector(this.knots[0], this.workspace);
            for (int i = 0; i < dim; ++i) {
                output[i] = this.values[0][i] + (t - this.knots[0]) * this.workspace[i];
            }
            return;
        }
        double xn = this.knots[n - 1];
        if (t >= xn) {
            this.getSlopeVector(this.knots[n - 1], this.workspace);
            for (int i = 0; i < dim; ++i) {
                output[i] = this.values[n - 1][i] + (t - this.knots[n - 1]) * this.workspace[i];
            }
            return;
        }
        // output needs at least dim entries. A NaN t matches no branch and leaves output
        // untouched.
        for (int i = 0; i < n - 1; ++i) {
            if (t == this.knots[i]) {
                for (int j = 0; j < dim; ++j) {
                    output[j] = this.values[i][j];
                }
            }
            if (!(t < this.knots[i + 1])) continue;
            h = this.knots[i + 1] - this.knots[i];
            for (int d = 0; d < dim; ++d) {
                output[d] = MonotoneCubicSpline.hermiteValue(h, (t - this.knots[i]) / h, this.values[i][d], this.values[i + 1][d], this.tangents[i][d], this.tangents[i + 1][d]);
            }
            return;
        }
    }

    @Override
    public final void interpolateFloats(double t, float[] output) {
        double h;
        int n = this.knots.length;
        int dim = this.values[0].length;
        double x0 = this.knots[0];
        if (t <= x0) {
            this.getSlopeVector(this.knots[0], this.workspace);
            for (int i = 0; i < dim; ++i) {
                output[i] = (float)(this.values[0][i] + (t - this.knots[0]) * this.workspace[i]);
            }
            return;
        }
        double xn = this.knots[n - 1];
        if (t >= xn) {
            this.getSlopeVector(this.knots[n - 1], this.workspace);
            for (int i = 0; i < dim; ++i) {
                output[i] = (float)(this.values[n - 1][i] + (t - this.knots[n - 1]) * this.workspace[i]);
            }
            return;
        }
        // Same segment search as interpolateVector; each double is narrowed to float only when it
        // is stored.
        for (int i = 0; i < n - 1; ++i) {
            if (t == this.knots[i]) {
                for (int j = 0; j < dim; ++j) {
                    output[j] = (float)this.values[i][j];
                }
            }
            if (!(t < this.knots[i + 1])) continue;
            h = this.knots[i + 1] - this.knots[i];
            for (int d = 0; d < dim; ++d) {
                output[d] = (float)MonotoneCubicSpline.hermiteValue(h, (t - this.knots[i]) / h, this.values[i][d], this.values[i + 1][d], this.tangents[i][d], this.tangents[i + 1][d]);
            }
            return;
        }
    }

    @Override
    public final double getSlope(double t) {
        int n = this.knots.length;
        double x0 = this.knots[0];
        double xn = this.knots[n - 1];
        // t is clamped into the knot range, so slopes beyond either end equal the end tangents,
        // and the extrapolated lines keep a constant slope.
        if (t < x0) {
            t = x0;
        } else if (t >= xn) {
            t = xn;
        }
        for (int i = 0; i < n - 1; ++i) {
            // Because this test uses <=, a t that lies on an interior knot is evaluated at the
            // right end of the segment to its left. That returns the knot's shared tangent,
            // tangents[i + 1][0].
            if (!(t <= this.knots[i + 1])) continue;
            double h = this.knots[i + 1] - this.knots[i];
            return MonotoneCubicSpline.hermiteSlope(h, (t - this.knots[i]) / h, this.values[i][0], this.values[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]) / h;
        }
        return 0.0;
    }

    @Override
    public final void getSlopeVector(double t, double[] output) {
        int n = this.knots.length;
        int dim = this.values[0].length;
        double x0 = this.knots[0];
        double xn = this.knots[n - 1];
        // Same clamping and segment search as getSlope, writing one slope per dimension. A NaN t
        // leaves output unchanged.
        if (t <= x0) {
            t = x0;
        } else if (t >= xn) {
            t = xn;
        }
        for (int i = 0; i < n - 1; ++i) {
            if (!(t <= this.knots[i + 1])) continue;
            double h = this.knots[i + 1] - this.knots[i];
            double tt = (t - this.knots[i]) / h;
            for (int j = 0; j < dim; ++j) {
                output[j] = MonotoneCubicSpline.hermiteSlope(h, tt, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]) / h;
            }
            return;
        }
    }

    @Override
    public final double[] getKnots() {
        // Returns the internal array itself, so writing through it changes the spline's knots.
        return this.knots;
    }
}
