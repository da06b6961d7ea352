/*
 * Immutable rounded rectangle with four float edges and four corner radii stored as packed longs,
 * which are decoded with CornerRadius.getX and getY. Equality, hashing and the string form all
 * read the same eight fields, and toString picks a shorter layout when the corners agree.
 */
package unnamed;

/**
 * Defines a rectangle with rounded [topLeft], [topRight], [bottomRight], and [bottomLeft] corners.
 * Each corner radius is a packed value read through [CornerRadius].
 */
public final class RoundRect {
    /**
     * Bounds are stored as given with no ordering check, so right may be less than left and bottom
     * less than top.
     */
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        long zero = CornerRadius.ZERO;
        DpSizeFactory.create(CornerRadius.getX(zero), CornerRadius.getY(zero));
    }

    /**
     * Creates a new instance of a [RoundRect] with the provided bounds and
     * [topLeftRadius] and [topRightRadius] and [bottomLeftRadius] and [bottomRightRadius]
     */
    public RoundRect(float left, float top, float right, float bottom,
                      long topLeftRadius,
                      long topRightRadius,
                      long bottomRightRadius,
                      long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * Returns the height of the rounded rectangle
     */
    public final float getHeight() {
        // Negative when the bounds are reversed: top 10 and bottom 4 give -6.
        return bottom - top;
    }

    /**
     * Returns the width of the rounded rectangle
     */
    public final float getWidth() {
        // Negative in the same way: left 10 and right 4 give -6.
        return right - left;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundRect)) {
            return false;
        }

        RoundRect that = (RoundRect) o;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(left, that.left) != 0) {
            return false;
        }
        if (Float.compare(top, that.top) != 0) {
            return false;
        }
        if (Float.compare(right, that.right) != 0) {
            return false;
        }
        if (Float.compare(bottom, that.bottom) != 0) {
            return false;
        }
        if (!CornerRadius.equals(topLeftRadius, that.topLeftRadius)) {
            return false;
        }
        if (!CornerRadius.equals(topRightRadius, that.topRightRadius)) {
            return false;
        }
        if (!CornerRadius.equals(bottomRightRadius, that.bottomRightRadius)) {
            return false;
        }
        return CornerRadius.equals(bottomLeftRadius, that.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in declaration order, and the last radius is
        // added without a further multiply. Float.hashCode uses the same bit view as
        // Float.compare, so 0.0 and -0.0 hash apart, which matches equals.
        int result = Float.hashCode(left) * 31;
        result = FloatHashUtils.combine(top, result, 31);
        result = FloatHashUtils.combine(right, result, 31);
        result = FloatHashUtils.combine(bottom, result, 31);

        result = HashCombiner2.combine(result, 31, topLeftRadius);
        result = HashCombiner2.combine(result, 31, topRightRadius);

        result = HashCombiner2.combine(result, 31, bottomRightRadius);

        return Long.hashCode(bottomLeftRadius) + result;
    }

    @Override
    public final String toString() {
        String rectDescription = "RoundRect(rect=" +
                FloatFormatter.format(left) + ", " +
                FloatFormatter.format(top) + ", " +
                FloatFormatter.format(right) + ", " +
                FloatFormatter.format(bottom);

        // Checking each adjacent pair is enough, since passing all three means all four corners
        // are equal. For example, corners that are all x 4, y 4 print a single radius; all x 4, y
        // 2 print x and y; any differing corner prints all four.
        if (CornerRadius.equals(topLeftRadius, topRightRadius) &&
                CornerRadius.equals(topRightRadius, bottomRightRadius) &&
                CornerRadius.equals(bottomRightRadius, bottomLeftRadius)) {
            if (CornerRadius.getX(topLeftRadius) == CornerRadius.getY(topLeftRadius)) {
                return rectDescription + ", radius=" +
                        FloatFormatter.format(CornerRadius.getX(topLeftRadius)) + ')';
            }
            return rectDescription + ", x=" +
                    FloatFormatter.format(CornerRadius.getX(topLeftRadius)) + ", y=" +
                    FloatFormatter.format(CornerRadius.getY(topLeftRadius)) + ')';
        }
        return rectDescription + ", topLeft=" + CornerRadius.toString(topLeftRadius) +
                ", topRight=" + CornerRadius.toString(topRightRadius) +
                ", bottomRight=" + CornerRadius.toString(bottomRightRadius) +
                ", bottomLeft=" + CornerRadius.toString(bottomLeftRadius) +
                ')';
    }
}
