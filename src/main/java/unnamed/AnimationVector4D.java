/*
 * Holds four mutable float components addressed by position 0 to 3. Generic code typed as
 * AnimationVector2 can read them with a, write them with e, zero them in place with d, and get a
 * fresh zero vector of the same shape from c, all without knowing the size, which b reports.
 */
package unnamed;

public final class AnimationVector4D extends AnimationVector2 {
    public float v1;
    public float v2;
    public float v3;
    public float v4;
    /**
     * Always 4, set once in the constructor and returned by b.
     */
    public final int e;

    public AnimationVector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.e = 4;
    }

    /**
     * Indices 0 to 3 read v1 to v4; any other index, negative or too large, yields 0 instead of
     * throwing.
     */
    @Override
    public final float a(int index) {
        switch(index) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            case 2:
                return this.v3;
            case 3:
                return this.v4;
            default:
                return 0.0F;
        }
    }

    @Override
    public final int b() {
        return this.e;
    }

    /**
     * Leaves this vector untouched, unlike d, which zeroes the existing components.
     */
    @Override
    public final AnimationVector2 c() {
        return new AnimationVector4D(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void d() {
        this.v1 = 0.0F;
        this.v2 = 0.0F;
        this.v3 = 0.0F;
        this.v4 = 0.0F;
    }

    /**
     * Mirrors a: an index outside 0 to 3 is ignored, leaving all components unchanged.
     */
    @Override
    public final void e(float value, int index) {
        switch(index) {
            case 0:
                this.v1 = value;
                break;
            case 1:
                this.v2 = value;
                break;
            case 2:
                this.v3 = value;
                break;
            case 3:
                this.v4 = value;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AnimationVector4D && ((AnimationVector4D)other).v1 == this.v1 && ((AnimationVector4D)other).v2 == this.v2 && ((AnimationVector4D)other).v3 == this.v3 && ((AnimationVector4D)other).v4 == this.v4) {
            return true;
        }

        return false;
    }

    /**
     * Starts from Float.hashCode(v1) * 31, mixes in v2 and v3 through HashCombiner.combine with
     * factor 31, then adds Float.hashCode(v4) with no further multiply.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.v1) * 31;
        int withSecond = HashCombiner.combine(this.v2, result, 31);
        int withThird = HashCombiner.combine(this.v3, withSecond, 31);
        return Float.hashCode(this.v4) + withThird;
    }

    @Override
    public final String toString() {
        return "AnimationVector4D: v1 = " + this.v1 + "" + this.v2 + "" + this.v3 + "" + this.v4;
    }
}
