/*
 * Computes fling distance and duration from an initial velocity with a logarithmic deceleration
 * model. The constructor fixes a density-scaled coefficient. getFlingInfo passes the velocity
 * through getSplineDeceleration and turns the resulting log into a distance and milliseconds using
 * FlingConstants.FLING_DECAY_EXPONENT.
 */
package unnamed;

public final class FlingCalculator {
    public final float friction;
    public final DensityScope densityProvider;
    public final float physicalCoeff;

    public FlingCalculator(float friction, DensityScope densityProvider) {
        this.friction = friction;
        this.densityProvider = densityProvider;
        float density = densityProvider.getDensity();
        float decayExponent = FlingConstants.FLING_DECAY_EXPONENT;
        // Physical deceleration coefficient scaled to the screen density.
        this.physicalCoeff = density * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo getFlingInfo(float f) {
        double log = getSplineDeceleration(f);
        double d = FlingConstants.FLING_DECAY_EXPONENT;
        float f2 = this.friction * this.physicalCoeff;
        // With d the exponent and L the log, distance is friction * coefficient * e^(L*d/(d-1))
        // and duration is e^(L/(d-1)) * 1000 ms, truncated to long; the velocity passes through
        // unchanged as the first argument.
        return new FlingInfo(f, (float) (Math.exp((d / (d - 1.0d)) * log) * f2), (long) (Math.exp(log / (d - 1.0d)) * 1000.0d));
    }

    public final double getSplineDeceleration(float f) {
        float[] spline = FlingSpline.TABLE;
        // The sign of the velocity is dropped, so opposite velocities give the same value; a zero
        // velocity gives log(0), which is negative infinity.
        return Math.log((double) (0.35f * Math.abs(f)) / (this.friction * this.physicalCoeff));
    }

    public static final class FlingInfo {
        public final float distance;
        public final float initialVelocity;
        public final long duration;

        /**
         * Arguments arrive as velocity, distance, duration, an order that differs from the field
         * declarations.
         */
        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FlingInfo)) {
                return false;
            }
            FlingInfo flingInfo = (FlingInfo) obj;
            return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
        }

        @Override
        public final int hashCode() {
            // The hash combines all three fields that equals compares.
            return Long.hashCode(this.duration) + FloatHashUtils.combine(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
        }

        @Override
        public final String toString() {
            return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
        }
    }
}
