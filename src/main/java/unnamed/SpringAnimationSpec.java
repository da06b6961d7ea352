/*
 * Models a damped spring for a float animation. The constructors put a damping ratio and the
 * square root of the stiffness into one SpringState. computeDuration solves the spring equation
 * for the time until the motion settles, returning nanoseconds. The two value methods convert
 * nanoseconds to milliseconds, write the velocity into the shared SpringState and take one half of
 * the long that computeState returns, so each call depends on the last velocity written.
 */
package unnamed;

public final class SpringAnimationSpec implements FloatDecayAnimation {
    /**
     * computeDuration divides the gap and the velocity by this, so mass 0.01 means settling within
     * 0.01 of the target.
     */
    public final float mass;
    public final SpringState springState;

    public SpringAnimationSpec() {
        // 7 is an int, so this calls the bitmask overload. Bits 1 and 2 are set, which gives
        // damping ratio 1.0, stiffness 1500 and mass 0.01; the 0 arguments are ignored.
        this(0, 0, 7);
    }

    public SpringAnimationSpec(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringState state = new SpringState();
        state.velocity = 1.0f;
        state.naturalFrequency = Math.sqrt(50.0);
        state.dampingRatio = 1.0f;
        // Zero is allowed and makes computeDuration report an effectively unbounded time.
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        state.dampingRatio = dampingRatio;
        state.stale = false;
        double naturalFreq = state.naturalFrequency;
        if ((float)(naturalFreq * naturalFreq) <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // Stiffness is stored as its square root, and computeDuration squares it back.
        state.naturalFrequency = Math.sqrt(stiffness);
        state.stale = false;
        this.springState = state;
    }

    public SpringAnimationSpec(float dampingRatio, float stiffness, int bitmask) {
        this(
                (bitmask & 1) != 0 ? 1.0f : dampingRatio,
                (bitmask & 2) != 0 ? 1500.0f : stiffness,
                0.01f
        );
    }

    @Override
    public final long computeDuration(float start, float end, float velocity) {
        SpringState state = this.springState;
        double nf = state.naturalFrequency;
        float kFloat = (float)(nf * nf);
        float c = state.dampingRatio;
        float m = this.mass;
        // Example: start 1, end 0 and mass 0.01 give x0 = 100, and the solve below looks for |x|
        // to reach 1.
        float deltaKUnit = (start - end) / m;
        float deltaVUnit = velocity / m;
        long duration;
        if (c == 0.0f) {
            // 9223372036854 ms × 1,000,000 = 9,223,372,036,854,000,000 ns, which is just under
            // Long.MAX_VALUE, so the final multiply cannot overflow.
            duration = 9223372036854L;
        } else {
            double stiffness = kFloat;
            double damping = c;
            double v0 = deltaVUnit;
            double x0 = deltaKUnit;
            double delta = 1.0f;
            double b = damping * 2.0 * Math.sqrt(stiffness);
            double discriminant = b * b - stiffness * 4.0;
            double negB = -b;
            // Roots of the characteristic equation of the spring
            MX roots;
            if (discriminant < 0.0) {
                roots = new MX(0.0, Math.sqrt(Math.abs(discriminant)));
            } else {
                roots = new MX(Math.sqrt(discriminant), 0.0);
            }
            // With b = 2ζ√k and D = b² − 4k, roots becomes (−b + √D)/2 and roots2 becomes (−b −
            // √D)/2. When D < 0, both real parts are −b/2 and the imaginary parts are ±√|D|/2.
            roots.a = (roots.a + negB) * 0.5;
            roots.b *= 0.5;
            MX roots2;
            if (discriminant < 0.0) {
                roots2 = new MX(0.0, Math.sqrt(Math.abs(discriminant)));
            } else {
                roots2 = new MX(Math.sqrt(discriminant), 0.0);
            }
            double real2 = roots2.a;
            double sign = -1;
            double imaginary2 = roots2.b * sign;
            roots2.a = (real2 * sign + negB) * 0.5;
            roots2.b = imaginary2 * 0.5;
            if (x0 == 0.0 && v0 == 0.0) {
                duration = 0L;
            } else {
                // A negative offset is mirrored: x0 becomes |x0| and the velocity flips, so every
                // curve below starts above zero.
                if (x0 < 0.0) {
                    v0 = -v0;
                }
                double absX0 = Math.abs(x0);
                double seconds;
                if (damping > 1.0) {
                    // Overdamped
                    double r1 = roots.a;
                    double r2 = roots2.a;
                    double rootDiff = r1 - r2;
                    // x(t) = c1·e^(r1·t) + c2·e^(r2·t), with c1 + c2 = x0 and c1·r1 + c2·r2 = v0.
                    double c2 = (r1 * absX0 - v0) / rootDiff;
                    double c1 = absX0 - c2;
                    // First guess: the later time at which either term alone decays to 1. A NaN or
                    // infinite guess is replaced by the other one.
                    seconds = Math.log(Math.abs(delta / c1)) / r1;
                    double t2 = Math.log(Math.abs(delta / c2)) / r2;
                    if (!Double.isInfinite(seconds) && !Double.isNaN(seconds)) {
                        if (!Double.isInfinite(t2) && !Double.isNaN(t2)) {
                            seconds = Math.max(seconds, t2);
                        }
                    } else {
                        seconds = t2;
                    }
                    double c1r1 = c1 * r1;
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double c1Term = Math.exp(r1 * tInflection) * c1;
                            // tInflection is where x′(t) = 0. If the curve's low point stays above
                            // −1, delta flips and Newton solves x(t) = 1. Otherwise it solves x(t)
                            // = −1, starting where x″(t) = 0.
                            if (-(Math.exp(tInflection * r2) * c2 + c1Term) < delta) {
                                if (c2 > 0.0 && c1 < 0.0) {
                                    seconds = 0.0;
                                }
                                delta = -delta;
                            } else {
                                seconds = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            seconds = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        delta = -delta;
                    }
                    // If |x′| at the guess is under 0.0001, the guess is kept so Newton never
                    // divides by a near-zero slope. Otherwise up to 100 steps run until one moves
                    // less than 0.001 s.
                    double c1Slope = Math.exp(r1 * seconds) * c1r1;
                    double c2r2 = c2 * r2;
                    // Refine the estimate with Newton's method
                    if (!(Math.abs(Math.exp(r2 * seconds) * c2r2 + c1Slope) < 0.0001)) {
                        int iteration = 0;
                        double change = Double.MAX_VALUE;
                        while (change > 0.001 && iteration < 100) {
                            iteration++;
                            double r1t = r1 * seconds;
                            double c1Value = Math.exp(r1t) * c1;
                            double r2t = r2 * seconds;
                            double value = Math.exp(r2t) * c2 + c1Value + delta;
                            double c1Derivative = Math.exp(r1t) * c1r1;
                            double next = seconds - value / (Math.exp(r2t) * c2r2 + c1Derivative);
                            change = Math.abs(seconds - next);
                            seconds = next;
                        }
                    }
                } else if (damping < 1.0) {
                    // Underdamped
                    double r = roots.a;
                    // x(t) = e^(rt)·(x0·cos ωt + A·sin ωt), with ω = roots.b. The envelope √(A² +
                    // x0²)·e^(rt) reaching 1 gives the time directly.
                    double coefficient = (v0 - r * absX0) / roots.b;
                    seconds = Math.log(delta / Math.sqrt(coefficient * coefficient + absX0 * absX0)) / r;
                } else {
                    // Critically damped
                    double r = roots.a;
                    double rX0 = r * absX0;
                    // x(t) = (x0 + c2·t)·e^(rt), so x′(0) = v0.
                    double c2 = v0 - rX0;
                    seconds = Math.log(Math.abs(delta / absX0)) / r;
                    double estimate;
                    double logBase = estimate = Math.log(Math.abs(delta / c2));
                    // Six fixed-point passes approximate u = r·t solving c2·t·e^(rt) = 1.
                    for (int i = 0; i < 6; i++) {
                        estimate = logBase - Math.log(Math.abs(estimate / r));
                    }
                    double t2 = estimate / r;
                    if (!Double.isInfinite(seconds) && !Double.isNaN(seconds)) {
                        if (!Double.isInfinite(t2) && !Double.isNaN(t2)) {
                            seconds = Math.max(seconds, t2);
                        }
                    } else {
                        seconds = t2;
                    }
                    // Turning point from x′(t) = 0. The else branch below starts from x″(t) = 0,
                    // at t = −2/r − x0/c2.
                    double tInflection = -(rX0 + c2) / (r * c2);
                    double rT = r * tInflection;
                    double x0Term = Math.exp(rT) * absX0;
                    double valueAtInflection = Math.exp(rT) * (c2 * tInflection) + x0Term;
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0 && -valueAtInflection < delta) {
                            delta = -delta;
                            seconds = c2 < 0.0 && absX0 > 0.0 ? 0.0 : seconds;
                        } else {
                            seconds = -(2.0 / r) - absX0 / c2;
                        }
                    } else {
                        delta = -delta;
                    }
                    // Refine the estimate with Newton's method
                    int iteration = 0;
                    // Newton always runs here, with f = x(t) + delta, f′ = x′(t) and the same
                    // 0.001 s and 100-step limits.
                    double change = Double.MAX_VALUE;
                    while (change > 0.001 && iteration < 100) {
                        iteration++;
                        double rt = r * seconds;
                        double next = seconds
                                - (Math.exp(rt) * (c2 * seconds + absX0) + delta) / (Math.exp(rt) * ((rt + 1) * c2 + rX0));
                        change = Math.abs(seconds - next);
                        seconds = next;
                    }
                }
                // Seconds are truncated to whole milliseconds, then scaled to nanoseconds on
                // return.
                duration = (long)(1000.0 * seconds);
            }
        }
        return duration * 1000000L;
    }

    @Override
    public final float computeValue(float initialValue, float initialVelocity, float use, long playTime) {
        // Play time arrives in nanoseconds and is truncated to milliseconds for computeState.
        long millis = playTime / 1000000L;
        SpringState state = this.springState;
        state.velocity = initialVelocity;
        long encodedState = state.computeState(initialValue, use, millis);
        long mask = 0xFFFFFFFFL;
        // The low 32 bits are reinterpreted as a float. computeValueAtDuration reads the high 32
        // bits instead.
        long lowBits = encodedState & mask;
        int extracted = (int)lowBits;
        return Float.intBitsToFloat(extracted);
    }

    @Override
    public final float evaluate(float initialValue, float use, float playTime) {
        return 0.0f;
    }

    @Override
    public final float computeValueAtDuration(float start, float velocity, float end, long duration) {
        long millis = duration / 1000000L;
        SpringState state = this.springState;
        state.velocity = velocity;
        long bits = state.computeState(start, end, millis);

        int extracted = (int)(bits >> 32);

        return Float.intBitsToFloat(extracted);
    }
}
