/*
 * Leading-margin span that takes no margin. Instead it paints a filled bar through the vertical
 * center of each line. The bar copies the text paint, fades its color to a tenth opacity, and
 * takes its thickness from the theme's bulletWidth when that is not negative.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/** Draws a horizontal rule across the line. */
public final class HorizontalRuleSpan implements LeadingMarginSpan {

    public final Rect tempRect;
    public final SpanTheme style;
    public final Paint paint;

    public HorizontalRuleSpan(SpanTheme config) {
        // The paint and rect come from shared DefaultPaints statics, so every instance draws with
        // the same mutable objects.
        Paint paint1 = DefaultPaints.PAINT;
        Rect rect1 = DefaultPaints.TEMP_RECT;
        this.style = config;
        Rect rect = rect1;

        this.tempRect = rect;
        this.paint = paint1;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
                                        int top, int baseline, int bottom, CharSequence text,
                                        int start, int end, boolean first, Layout layout) {
        // Example: top 10 and bottom 30 give a center of 20.
        int lineCenter = (bottom - top) / 2 + top;

        Paint p = this.paint;
        p.set(paint);

        SpanTheme config = this.style;
        config.getClass();
        // 0.1 × 255 = 25.5, truncated to an alpha of 25.
        int alpha = (int) (0.1f * 255);
        int color = p.getColor();
        int color1 = ColorUtils3.applyAlpha(color, alpha);
        p.setColor(color1);
        p.setStyle(Paint.Style.FILL);
        int strokeWidth = config.bulletWidth;

        if (strokeWidth >= 0) {
            p.setStrokeWidth(strokeWidth);
        }
        int radius = (int) (p.getStrokeWidth() + 0.5F);
        // Half the rounded stroke width, rounded again. A stroke of 5 gives 5 and then 3, so the
        // bar spans center ± 3.
        radius = (int) ((float) radius / 2.0F + 0.5F);

        int right;
        // For a positive direction the bar runs from x to the canvas width; otherwise it runs from
        // x minus the width up to x.
        if (dir > 0) {
            right = x;
            x = canvas.getWidth();
        } else {
            right = x - canvas.getWidth();
        }

        int top1 = lineCenter - radius;
        int bottom1 = lineCenter + radius;
        Rect rect = this.tempRect;
        rect.set(right, top1, x, bottom1);

        canvas.drawRect(rect, p);
    }
}
