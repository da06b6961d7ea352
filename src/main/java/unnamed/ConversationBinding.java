/*
 * Holds the views of the topic comment screen as public fields: three note cards, the root layout
 * and a placeholder view whose space the styles bar uses. The abstract class only stores what it
 * is given; inflate builds the concrete CommentItemBinding from the inflated layout, and that
 * subclass supplies the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovik.learning.R;

/**
 * Binding of fragment_topic_comment.xml (TopicCommentFragment): the collaborative note, my comment and
 * the other participant's comment cards, and the place the styles bar takes. CommentItemBinding is its
 * implementation.
 */
public abstract class ConversationBinding extends ViewDataBinding {
    public final NoteCardBinding collaborativeNoteCard;
    public final NoteCardBinding myCommentCard;
    public final NoteCardBinding otherCommentCard;
    public final ConstraintLayout rootLayout;
    /**
     * A plain View, shown or hidden to reserve the styles bar's height while the keyboard is up.
     */
    public final View placeHolderStyleBarView;

    protected ConversationBinding(DataBindingComponent component, View view, NoteCardBinding collaborativeNoteCard,
            NoteCardBinding myCommentCard, NoteCardBinding otherCommentCard, ConstraintLayout rootLayout,
            View placeHolderStyleBarView) {
        // Zero local fields, so ViewDataBinding observes no observable values for this binding.
        super(component, view, 0);
        this.collaborativeNoteCard = collaborativeNoteCard;
        this.myCommentCard = myCommentCard;
        this.otherCommentCard = otherCommentCard;
        this.rootLayout = rootLayout;
        this.placeHolderStyleBarView = placeHolderStyleBarView;
    }

    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always passes a null binding component, whatever the caller's context.
        return new CommentItemBinding(null, inflater.inflate(R.layout.fragment_topic_comment, root, attachToRoot));
    }
}
