/*
 * Collects StaticLayout settings, with defaults set in the constructor, and turns them into a
 * StaticLayout in build. build replaces null text with an empty string and negative width with 0,
 * ellipsizes up front only for single-line text, and clamps endIndex to the possibly shortened
 * text. It applies line spacing only when it differs from the defaults and hyphenation only for
 * multi-line text. build writes endIndex, alignment and text back into the fields, so those
 * changes carry over to later builds.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public final TextPaint paint;
    public CharSequence text;
    public final int width;
    public int maxLines;
    public int endIndex;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;
    public Layout.Alignment alignment;
    public boolean isRtl;
    public float lineSpacingMultiplier;
    public float lineSpacingExtra;
    public int hyphenationFrequency;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // Calls text.length(), so null text throws here; the null check in build only covers text
        // that is set to null afterwards.
        this.endIndex = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingExtra = 0.0f;
        this.lineSpacingMultiplier = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() throws LayoutBuildException {
        if (this.text == null) {
            this.text = "";
        }
        CharSequence charSequence = this.text;
        // A negative width is clamped to 0 before it is used for ellipsizing and for the layout.
        int width = Math.max(0, this.width);
        int maxLines = this.maxLines;
        TextPaint textPaint = this.paint;
        CharSequence charSequence2 = charSequence;
        if (maxLines == 1) {
            // Only single-line text is shortened to fit width here; multi-line truncation is left
            // to setEllipsize and setMaxLines.
            charSequence2 = TextUtils.ellipsize(charSequence2, textPaint, width, this.ellipsize);
        }
        // Keeps endIndex inside the shortened text: for example, 20 characters ellipsized to 12
        // with endIndex 20 give endIndex 12.
        this.endIndex = Math.min(charSequence2.length(), this.endIndex);
        if (this.isRtl && this.maxLines == 1) {
            // Stored in the field, so a single-line RTL build leaves ALIGN_OPPOSITE in place for
            // any later build.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence2, 0, this.endIndex, textPaint, width);
        obtain.setAlignment(this.alignment);
        obtain.setIncludePad(this.includePad);
        obtain.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            obtain.setEllipsize(truncateAt);
        }
        obtain.setMaxLines(this.maxLines);
        if (this.lineSpacingExtra != 0.0f || this.lineSpacingMultiplier != 1.0f) {
            obtain.setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);
        }
        // Hyphenation is set only when more than one line is allowed; for maxLines 1 the builder
        // default stays.
        if (this.maxLines > 1) {
            obtain.setHyphenationFrequency(this.hyphenationFrequency);
        }
        return obtain.build();
    }

    public static final class LayoutBuildException extends Exception {}
}
