/*
 * Adds the bounds of text layout lines to a CursorAnchorInfo builder for the lines a rectangle
 * covers, and returns the same builder.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import kotlin.jvm.JvmStatic;

public final class TextRangeAnchors {
   // Adds the bounds of every line between the top and bottom of the given rectangle.
   @JvmStatic
   public static final CursorAnchorInfo.Builder addTextRangeInfos(CursorAnchorInfo.Builder builder, ClickEvent layout, BoundsRect bounds) {
      // An empty rectangle adds nothing.
      if (!bounds.isEmpty()) {
         int line = layout.paragraphs.getLineForVertical(bounds.top);
         int lastLine = layout.paragraphs.getLineForVertical(bounds.bottom);
         if (line <= lastLine) {
            do {
               AnchorInfoCompat.addLineBounds(builder, layout.getLineLeft(line), layout.paragraphs.getLineTop(line), layout.getLineRight(line), layout.paragraphs.getLineBottom(line));
               if (line == lastLine) {
                  break;
               }

               ++line;
            } while(true);
         }
      }

      return builder;
   }
}
