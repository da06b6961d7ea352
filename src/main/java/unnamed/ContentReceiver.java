/*
 * Writes received clip content into a TextView's editable text. A payload from source 2 is
 * returned unchanged. Any other payload has every clip item coerced to text and written at the
 * selection. The first non-null item replaces the current selection, and each later item goes
 * after a newline at the selection end. Once every item has been processed, the method returns
 * null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class ContentReceiver implements ContentListener {
   @Override
   public final ContentPayload onReceive(View view, ContentPayload payload) {
      if (Log.isLoggable("ReceiveContent", 3)) {
         Objects.toString(payload);
      }

      // Content from source 2 is handed back as is, with no edit made.
      if (payload.part.getSource() == 2) {
         return payload;
      } else {
         ContentPayload.Part part = payload.part;
         ClipData clip = part.getClip();
         int flags = part.getFlags();
         // The view must be a TextView that holds Editable text, or these casts throw
         // ClassCastException.
         TextView textView = (TextView)view;
         Editable text = (Editable)textView.getText();
         Context context = textView.getContext();
         boolean replaced = false;
         int index = 0;

         while(true) {
            CharSequence item;
            CharSequence plain;
            // The loop stops after the last item. An empty clip makes no edit and still returns
            // null.
            if (index >= clip.getItemCount()) {
               payload = null;
               break;
            }

            ClipData.Item clipItem = clip.getItemAt(index);
            // flag 1 asks for plain text without styling spans
            if ((flags & 1) != 0) {
               plain = clipItem.coerceToText(context);
               item = plain;
               // Converting a Spanned value to a String drops any styling spans the coerced text
               // carried.
               if (plain instanceof Spanned) {
                  item = plain.toString();
               }
            } else {
               item = clipItem.coerceToStyledText(context);
            }

            // An item that coerces to null is skipped, and no separator is added for it.
            if (item != null) {
               if (!replaced) {
                  int selectionStart = Selection.getSelectionStart(text);
                  int selectionEnd = Selection.getSelectionEnd(text);
                  // Puts a reversed or missing selection in order. For example, start 7 and end 3
                  // give the range 3..7, and a selection of -1 on both ends clamps to 0..0.
                  int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                  int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                  // The cursor goes to the end of the range before the replace, and the later
                  // inserts use the selection end as their position.
                  Selection.setSelection(text, end);
                  text.replace(start, end, item);
                  replaced = true;
               } else {
                  // The selection end is read again for each insert, so the item text is placed
                  // after the newline that was just added.
                  text.insert(Selection.getSelectionEnd(text), "\n");
                  text.insert(Selection.getSelectionEnd(text), item);
               }
            }

            ++index;
         }

         return payload;
      }
   }
}
