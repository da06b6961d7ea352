/*
 * Maps a point given in normalized 0..1 coordinates relative to the base position stored in point,
 * and writes the result back into point. It recenters x and y to -1..1, scales and translates
 * them, then adds the width- and height-scaled offset rotated by rotationDegrees and weighted by
 * scale converted to radians.
 */
package unnamed;

public final class PointTransform {
    public float rotationDegrees;
    public float scale;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;

    public final void transformPoint(float x, float y, int width, int height, float[] point) {
        float baseX = point[0];
        float baseY = point[1];
        // Example: x = y = 0.5 gives zero offsets, so the rotation terms vanish and the result is
        // just the base point plus the translation.
        float offsetX = 2.0f * (x - 0.5f);
        float offsetY = 2.0f * (y - 0.5f);
        float scaledX = (offsetX * this.scaleX) + (baseX + this.translateX);
        float scaledY = (offsetY * this.scaleY) + (baseY + this.translateY);
        float radians = (float)Math.toRadians((double)this.rotationDegrees);
        float scaleRadians = (float)Math.toRadians((double)this.scale);
        // rotation terms are evaluated in double precision before narrowing
        double angle = radians;
        double rotatedX = Math.sin(angle) * (-width * offsetX);
        double heightOffset = height * offsetY;
        point[0] = (float)(rotatedX - Math.cos(angle) * heightOffset) * scaleRadians + scaledX;
        point[1] = scaleRadians * (float)(Math.cos(angle) * (width * offsetX) - Math.sin(angle) * heightOffset) + scaledY;
    }
}
