/*
 * Abstract drawer that keeps a renderer. Subclasses report their drawable size and paint the
 * background, track, segments and indicator onto a Canvas with the given Paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class IndicatorDrawer3<S extends DrawableBase>
{
    public final S renderer;

    public IndicatorDrawer3(S renderer)
    {
        this.renderer = renderer;
    }

    public abstract int getDrawableWidth();

    public abstract int getDrawableHeight();

    public abstract void drawBackground(Canvas canvas, Rect bounds, float alpha, boolean active, boolean selecting);

    public abstract void drawSegment(Canvas canvas, Paint paint, Segment segment, int index);

    public abstract void drawTrack(Canvas canvas, Paint paint, int start, int end);

    public abstract void drawIndicator(Canvas canvas, Paint paint, float page, float pageOffset, int start, int end, int offset);

    /**
     * Mutable holder of a segment's float start and end and its index bounds, filled in and reused
     * by callers.
     */
    public static final class Segment
    {
        public float start;
        public float end;
        public int startIndex;
        public int endIndex;
    }
}
