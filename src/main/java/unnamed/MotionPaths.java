/*
 * Holds one point of a motion path: its position along the path, its x, y, width and height,
 * rotation settings, and custom attributes copied from a constraint. Instances sort by position.
 * getPoint turns interpolated values into a center point. setupRelative replaces the stored x and
 * y with a radius and angle around another path's center, and once a path controller is attached,
 * getPoint converts them back around that controller's center. Each instance allocates two double
 * buffers of 18 entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MotionPaths implements Comparable {
    /**
     * Names line up with the indices that getPoint and computeLocation read: 3 is width and 4 is
     * height.
     */
    public static final String[] KEYS = new String[]{"position", "", "", "width", "height", "pathRotate"};
    public EasingCurve easingCurve;
    public float time;
    public float position;
    public float x;
    public float y;
    public float width;
    public float height;
    public int motionMode;
    public float rotation;
    public int relativeToIndex;
    public int pathIndex;
    public float rotationDegrees;
    public PathController path;
    public LinkedHashMap<String, androidx.constraintlayout.widget.a> customValues;
    public int animateRelativeTo;
    public double[] valuesBuffer;
    public double[] timeBuffer;

    public MotionPaths() {
        this.motionMode = 0;
        // NaN marks the rotation as unset. Likewise rotationDegrees starts as NaN, which
        // setupRelative tests.
        this.rotation = Float.NaN;
        this.relativeToIndex = -1;
        this.pathIndex = -1;
        this.rotationDegrees = Float.NaN;
        this.path = null;
        this.customValues = new LinkedHashMap<>();
        this.animateRelativeTo = 0;
        this.valuesBuffer = new double[18];
        this.timeBuffer = new double[18];
    }

    /**
     * Two NaNs count as the same. A NaN and a number differ. Two numbers differ only beyond 1e-6,
     * so 1.0 and 1.0000005 are not different.
     */
    public static boolean isDifferent(float first, float second) {
        return !Float.isNaN(first) && !Float.isNaN(second)
                ? Math.abs(first - second) > 1.0E-6F
                : Float.isNaN(first) != Float.isNaN(second);
    }

    /**
     * Index 1 sets x, 2 sets y, 3 sets width and 4 sets height. Any of them not present stays 0,
     * and other indices are ignored.
     */
    public static void computeLocation(float fractionX, float fractionY, float[] out, int[] indices, double[] values, double[] slopes) {
        float x = 0.0F;
        float width = 0.0F;
        float y = 0.0F;
        float height = 0.0F;

        for (int i = 0; i < indices.length; ++i) {
            float value = (float) values[i];
            double slope = slopes[i];
            int index = indices[i];
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            height = value;
                        }
                    } else {
                        width = value;
                    }
                } else {
                    y = value;
                }
            } else {
                x = value;
            }
        }

        float startX = x - 0.0F * width / 2.0F;
        float startY = y - 0.0F * height / 2.0F;
        // The zero factors leave startX equal to x, so this reduces to x plus width times
        // fractionX. For example, x 10, width 20 and fractionX 0.5 give 20.
        out[0] = (width * 1.0F + startX) * fractionX + (1.0F - fractionX) * startX + 0.0F;
        out[1] = (height * 1.0F + startY) * fractionY + (1.0F - fractionY) * startY + 0.0F;
    }

    @Override
    public final int compareTo(Object other) {
        MotionPaths motionPaths = (MotionPaths) other;
        // Only position is compared, so points at equal positions compare as 0 even when their
        // other fields differ.
        return Float.compare(this.position, motionPaths.position);
    }

    public final void setupFrom(androidx.constraintlayout.widget.b.a constraint) {
        this.easingCurve = EasingCurve.fromSpec(constraint.d.d);
        androidx.constraintlayout.widget.b.c motion = constraint.d;
        this.relativeToIndex = motion.e;
        this.pathIndex = motion.b_3;
        this.rotation = motion.h;
        this.motionMode = motion.f;
        this.rotationDegrees = constraint.e.C;
        // Accepted entries are added to customValues without clearing it, so repeated calls
        // accumulate entries.
        for (String key : constraint.g.keySet()) {
            androidx.constraintlayout.widget.a attribute = constraint.g.get(key);
            if (attribute != null) {
                // attributes whose type ordinal is 4, 5 or 7 are skipped
                int ordinal = attribute.c.ordinal();
                if (ordinal != 4 && ordinal != 5 && ordinal != 7) {
                    this.customValues.put(key, attribute);
                }
            }
        }
    }

    /**
     * Starts from the stored bounds and overrides x, y, width or height wherever indices 1 to 4
     * appear. The time value is used only when a path controller is set.
     */
    public final void getPoint(double time, int[] indices, double[] values, float[] out, int offset) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;

        for (int i = 0; i < indices.length; ++i) {
            float value = (float) values[i];
            int index = indices[i];

            switch (index) {
                case 1:
                    x = value;
                    break;
                case 2:
                    y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
            }
        }

        PathController path = this.path;
        // With a path set, x and y hold a radius and an angle, as setupRelative stores them. For
        // example, radius 10, angle 0, center (50, 50), width 4 and height 6 give a top-left of
        // (48, 37), and the output becomes (50, 40).
        if (path != null) {
            float[] center = new float[2];
            float[] slope = new float[2];
            path.getCenter(time, center, slope);
            float centerX = center[0];
            float centerY = center[1];
            double radius = x;
            double angle = y;
            x = (float) (Math.sin(angle) * radius + centerX - width / 2.0F);
            y = (float) (centerY - radius * Math.cos(angle) - height / 2.0F);
        }

        float halfWidth = width / 2.0F;
        float halfHeight = height / 2.0F;
        // The output is the box center: the top-left corner plus half the size.
        out[offset] = x + halfWidth + 0.0F;
        out[offset + 1] = y + halfHeight + 0.0F;
    }

    public final void setBounds(float left, float top, float right, float bottom) {
        this.x = left;
        this.y = top;
        this.width = right;
        this.height = bottom;
    }

    public final void setupRelative(PathController path, MotionPaths relativePath) {
        // dx and dy are the offset from the relative path's box center to this box center.
        double dx = (double)(this.x + this.width / 2.0F - relativePath.x - relativePath.width / 2.0F);
        double dy = (double)(this.y + this.height / 2.0F - relativePath.y - relativePath.height / 2.0F);
        this.path = path;
        // For example, a center 10 units directly above the relative center (dx 0, dy -10) gives
        // radius 10 and angle atan2(-10, 0) plus pi/2, which is 0. getPoint maps that back to
        // straight above the center.
        this.x = (float)Math.hypot(dy, dx);
        if (Float.isNaN(this.rotationDegrees)) {
            this.y = (float)(Math.atan2(dy, dx) + 1.5707963267948966);
        } else {
            // A set rotationDegrees replaces the computed angle, while the radius still comes from
            // the actual distance.
            this.y = (float)Math.toRadians((double)this.rotationDegrees);
        }
    }

    /**
     * Leaves every field at its Java default: rotation is 0 rather than NaN, and customValues and
     * both buffers are null.
     */
    public MotionPaths(int i) {
    }
}
