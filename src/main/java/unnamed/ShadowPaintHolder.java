/*
 * Holds the path, paints and gradient stops for drawing a shadow. setShadowColor derives three
 * shadow colors from one base color, and the constructor calls it first.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaintHolder {
    /**
     * These arrays are static and shared by every instance, so writes to them affect all holders;
     * the color arrays start filled with zeros.
     */
    public static final int[] EDGE_COLORS = new int[3];
    public static final float[] EDGE_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] CORNER_COLORS = new int[4];
    public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint shadowPaint = new Paint();
    public final Paint clearPaint = new Paint();
    public int startColor;
    public int middleColor;
    public int endColor;
    public final Paint edgePaint;
    public final Paint cornerPaint;

    public ShadowPaintHolder() {
        // Field initializers run before this body, so shadowPaint already exists when
        // setShadowColor uses it.
        setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        this.edgePaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Copies edgePaint after its style is set, so cornerPaint starts with the same flags and
        // FILL style.
        this.cornerPaint = new Paint(this.edgePaint);
    }

    /**
     * Gives the start, middle and end colors alpha components 68, 20 and 0 from the base color i.
     * Solid shadow paint uses the 68-alpha start color.
     */
    public final void setShadowColor(int i) {
        this.startColor = ColorUtils2.setAlphaComponent(i, 68);
        this.middleColor = ColorUtils2.setAlphaComponent(i, 20);
        this.endColor = ColorUtils2.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.startColor);
    }
}
