/*
 * Finds the note card's child views once under a given root, so callers reuse the references
 * instead of searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovik.learning.R;
import com.zalnovik.learning.markdowneditor.MarkdownEditText;

/**
 * View binding of layout_note_card.xml: one note of a topic in TopicCommentFragment (included as
 * collaborativeComment, myComment and otherPersonComment).
 */
public final class NoteCardBinding {
    public final View root;
    public final TextView titleText;
    public final TextView dateText;
    public final ImageView userTitleIcon1;
    public final ImageView userTitleIcon2;
    public final ImageView readOnly;
    public final MarkdownEditText noteContent;
    public final TextView saveStatus;

    private NoteCardBinding(View root) {
        this.root = root;
        // findViewById returns null for an id not under root, and nothing here checks it, so a
        // card lacking a view leaves that field null.
        this.titleText = root.findViewById(R.id.titleText);
        this.dateText = root.findViewById(R.id.dateText);
        this.userTitleIcon1 = root.findViewById(R.id.userTitleIcon1);
        this.userTitleIcon2 = root.findViewById(R.id.userTitleIcon2);
        this.readOnly = root.findViewById(R.id.readOnly);
        this.noteContent = root.findViewById(R.id.noteContent);
        this.saveStatus = root.findViewById(R.id.saveStatus);
    }

    /**
     * Takes an already inflated card, such as an included layout's root. It inflates nothing.
     */
    public static NoteCardBinding bind(View view) {
        return new NoteCardBinding(view);
    }
}
