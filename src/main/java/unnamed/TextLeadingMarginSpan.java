/*
 * Leading-margin span that draws a fixed string in the margin of a paragraph's first line. It uses
 * a copy of the line's paint, with the theme's stroke width when one is set. getLeadingMargin
 * returns the larger of the theme indent and the width recorded by the last draw, so text wider
 * than the indent widens the margin on later layouts.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class TextLeadingMarginSpan implements LeadingMarginSpan {
    public int textWidth;
    public final Paint paint = DefaultPaints.textPaint;
    public final SpanTheme themeDecorator;
    public final String text;

    public TextLeadingMarginSpan(SpanTheme spanTheme, String str) {
        this.themeDecorator = spanTheme;
        this.text = str;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // The boolean is the API's first-line flag, so the text is drawn only once per paragraph.
        if (z && SpanChecks.isValidAt(i6, charSequence, this)) {
            this.paint.set(paint);
            this.paint.setColor(this.paint.getColor());
            int strokeWidth = this.themeDecorator.strokeWidth;
            if (strokeWidth != 0) {
                this.paint.setStrokeWidth(strokeWidth);
            }
            // Rounds to the nearest pixel; for example, 12.6 becomes 13.
            int measureText = (int) (this.paint.measureText(this.text) + 0.5f);
            int indent = this.themeDecorator.indent;
            // Wider text becomes the margin and is remembered; otherwise textWidth is reset to 0
            // so the indent wins.
            if (measureText > indent) {
                this.textWidth = measureText;
                indent = measureText;
            } else {
                this.textWidth = 0;
            }
            // Right-aligns the text against the margin edge. Left to right (dir 1), with x 0,
            // indent 40 and width 30, the text is drawn at 10 and ends at 40. Right to left (dir
            // -1), it is drawn at x minus the width.
            canvas.drawText(this.text, i2 > 0 ? indent * i2 + i - measureText : indent - measureText + (i2 * indent + i), i4, this.paint);
        }
    }

    @Override
    public final int getLeadingMargin(boolean z) {
        return Math.max(this.textWidth, this.themeDecorator.indent);
    }
}
