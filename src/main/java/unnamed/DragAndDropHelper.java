/*
 * Two drop handlers that pass dragged ClipData into a view's receive-content pipeline. Both ask
 * the activity for drag-and-drop permissions, wrap the clip in ContentInfoCompat with source 3 (on
 * API 31+ through the platform builder, on older versions by setting fields directly), call
 * ViewCompat.performReceiveContent, and return true. The text variant also moves the cursor to the
 * drop point first.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragAndDropHelper {
    public static boolean handleDropIntoText(DragEvent dragEvent, TextView textView, Activity activity) {
        // Android requires this request before the app can read content URIs that another app put
        // into the drag.
        activity.requestDragAndDropPermissions(dragEvent);
        // Finds the character offset under the drop coordinates, so the content goes where it was
        // dropped.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the cursor move and the insertion; the finally block makes sure it
        // is closed even if receiving content throws.
        textView.beginBatchEdit();
        try {
            // The cast requires the TextView to hold Spannable text; otherwise it throws
            // ClassCastException.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentInfoCompat.BuilderCompat builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ContentInfoCompat.BuilderCompat31Impl(clipData, 3);
            } else {
                ContentInfoCompat.BuilderCompatImpl legacy = new ContentInfoCompat.BuilderCompatImpl();
                builder = legacy;
                legacy.mClip = clipData;
                legacy.mSource = 3;
            }
            ViewCompat.performReceiveContent(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }
        // Returns true whether or not the view accepted the content.
        return true;
    }

    /**
     * Same steps as the text variant but without cursor placement or batch edit, so it works for
     * any View.
     */
    public static boolean handleDrop(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clip = event.getClipData();
        ContentInfoCompat.BuilderCompat builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clip, 3);
        } else {
            ContentInfoCompat.BuilderCompatImpl legacy = new ContentInfoCompat.BuilderCompatImpl();
            builder = legacy;
            legacy.mClip = clip;
            legacy.mSource = 3;
        }
        ViewCompat.performReceiveContent(view, builder.build());
        return true;
    }
}
