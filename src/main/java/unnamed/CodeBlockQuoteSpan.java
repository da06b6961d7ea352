/*
 * Styles code blocks. Text is set in a monospace face at 87% of its current size, both when
 * measuring and when drawing. Lines are indented by the theme's blockMargin. Each line's band from
 * the margin position to the far canvas edge is filled with the text paint's color passed through
 * applyAlpha with 25.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

public final class CodeBlockQuoteSpan extends MetricAffectingSpan implements LeadingMarginSpan {

    public final BlockTheme colors;
    public final Rect bounds;
    public final Paint fillPaint;

    public CodeBlockQuoteSpan(BlockTheme colors) {
        this.colors = colors;
        // The rect and paint are reused from DefaultPaints and reset on each draw rather than
        // allocated.
        this.bounds = DefaultPaints.RECT;
        this.fillPaint = DefaultPaints.PAINT;
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        p.setTypeface(Typeface.MONOSPACE);
        // For example, 16 px text becomes 13.92 px.
        p.setTextSize(p.getTextSize() * 0.87F);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(textPaint.getTextSize() * 0.87F);
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return colors.blockMargin;
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

        final Paint paint = fillPaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(SpanColors.applyAlpha(p.getColor(), 25));

        final int left, right;
        // A positive dir is left-to-right, so the fill runs from x to the canvas's right edge.
        // Otherwise x is the right edge and the band reaches one canvas width to its left.
        if (dir > 0) {
            left = x;
            right = c.getWidth();
        } else {
            right = x;
            left = right - c.getWidth();
        }

        final Rect bounds = this.bounds;
        bounds.set(left, top, right, bottom);
        c.drawRect(bounds, paint);
    }
}
