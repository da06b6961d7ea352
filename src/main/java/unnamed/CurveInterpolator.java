/*
 * Factory and contract for curves that map a time to one value or to a vector of values, and that
 * report slopes and knot times. create picks the implementation from an integer type. Type 0
 * builds a MonotoneCubicSpline, type 2 builds a constant SinglePointInterpolator, and any other
 * value builds a MonotoneSplineCurve that shares the passed arrays. A single time point forces
 * type 2 whatever was requested.
 */
package unnamed;

public abstract class CurveInterpolator {

    /**
     * Creates a curve of the given type; a single time point always gives a constant curve.
     */
    public static CurveInterpolator create(int type, double[] timePoints, double[][] y) {
        // Example: timePoints {0.5} with type 0 still returns a constant curve built from y[0].
        if (timePoints.length == 1) {
            type = 2;
        }
        if (type != 0) {
            if (type != 2) {
                MonotoneSplineCurve curve = new MonotoneSplineCurve();
                // The slope buffer is sized by the width of the first value row, not by the number
                // of time points.
                int length = y[0].length;
                curve.slopeBuffer = new double[length];
                curve.times = timePoints;
                curve.values = y;
                if (length > 2) {
                    double last = 0.0;
                    int i = 0;
                    while (i < timePoints.length) {
                        double current = y[i][0];
                        if (i > 0) {
                            Math.hypot(current - last, current - last);
                        }
                        i++;
                        last = current;
                    }
                }
                return curve;
            }
            // The constant curve keeps the single time as its only knot and the first row as its
            // values.
            double value = timePoints[0];
            double[] values = y[0];
            SinglePointInterpolator interpolator = new SinglePointInterpolator();
            interpolator.value = value;
            interpolator.values = values;
            return interpolator;
        }
        return new MonotoneCubicSpline(timePoints, y);
    }

    public abstract double interpolate(double time);

    public abstract void interpolateVector(double time, double[] v);

    public abstract void interpolateFloats(double time, float[] v);

    public abstract double getSlope(double time);

    public abstract void getSlopeVector(double time, double[] dv);

    public abstract double[] getKnots();

    public static final class SinglePointInterpolator extends CurveInterpolator {
        public double value;
        public double[] values;

        @Override
        public final double interpolate(double time) {
            // Returns the first component whatever the time.
            return values[0];
        }

        @Override
        public final void interpolateVector(double time, double[] v) {
            double[] values = this.values;
            // Copies every value into v, so v must be at least as long as values.
            System.arraycopy(values, 0, v, 0, values.length);
        }

        @Override
        public final void interpolateFloats(double time, float[] v) {
            for (int i = 0; i < values.length; i++) {
                v[i] = (float) values[i];
            }
        }

        // slope is always 0
        @Override
        public final double getSlope(double time) {
            return 0.0;
        }

        @Override
        public final void getSlopeVector(double time, double[] dv) {
            for (int i = 0; i < values.length; i++) {
                dv[i] = 0.0;
            }
        }

        @Override
        public final double[] getKnots() {
            // Builds a fresh one-element array on each call.
            return new double[]{value};
        }
    }
}
