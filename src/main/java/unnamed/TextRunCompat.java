/*
 * Gets a cursor position over the text from index 0 to contextEnd, treated as left-to-right, with
 * cursor option 0.
 */
package unnamed;

import android.text.TextPaint;

public final class TextRunCompat {
   public static int getTextRunCursor(TextPaint paint, CharSequence text, int contextEnd, int offset) {
      return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
   }
}
