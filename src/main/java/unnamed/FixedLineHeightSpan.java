/*
 * Line height span that rescales the font's ascent and descent so that together they span the
 * ceiling of lineHeight.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/** Scales the font metrics so each line has the given height. */
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v,
                             Paint.FontMetricsInt fm) {
        int i = fm.descent - fm.ascent;
        // A zero or negative height would break the ratio below, so the metrics are left
        // unchanged.
        if (i <= 0) return;
        int i2 = (int) (float) Math.ceil(this.lineHeight);
        // The descent is scaled by the ratio of target to current height and the ascent takes the
        // rest, e.g. descent 4, ascent -12, lineHeight 20 give ratio 1.25, descent 5, ascent -15.
        float ratio = (i2 * 1.0f) / i;
        int d = (int) Math.ceil((double) fm.descent * ratio);
        fm.descent = d;
        fm.ascent = d - i2;
    }
}
