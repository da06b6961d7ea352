/*
 * Binds one upcoming meeting cell of item_checkin_upcoming_meeting_cell. bind looks up the avatar,
 * date, name and title under the ConstraintLayout root, and the constructor only stores what bind
 * found. A missing view stops binding with an exception that names it, so a half-bound cell is
 * never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for item_checkin_upcoming_meeting_cell.xml (an upcoming meeting on the check-ins dashboard).
 */
public final class ItemCheckinUpcomingMeetingCellBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout containerMeeting;
    public final AppCompatImageView imageViewAvatar;
    public final AppCompatTextView textViewDate;
    public final AppCompatTextView textViewName;
    public final AppCompatTextView textViewTitle;

    private ItemCheckinUpcomingMeetingCellBinding(ConstraintLayout rootView, AppCompatImageView imageViewAvatar,
                                                  AppCompatTextView textViewDate, AppCompatTextView textViewName,
                                                  AppCompatTextView textViewTitle) {
        this.rootView = rootView;
        // The root doubles as the meeting container, so both fields hold the same view.
        this.containerMeeting = rootView;
        this.imageViewAvatar = imageViewAvatar;
        this.textViewDate = textViewDate;
        this.textViewName = textViewName;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCheckinUpcomingMeetingCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the cell, not the parent; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_checkin_upcoming_meeting_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckinUpcomingMeetingCellBinding bind(View rootView) {
        // id always holds the id looked up last, so the final throw names the view that was
        // missing.
        int id = R.id.imageViewAvatar;
        AppCompatImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imageViewAvatar != null) {
            id = R.id.textViewDate;
            AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate != null) {
                id = R.id.textViewName;
                AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
                if (textViewName != null) {
                    id = R.id.textViewTitle;
                    AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
                    if (textViewTitle != null) {
                        // The cast needs the root to be a ConstraintLayout, else
                        // ClassCastException.
                        return new ItemCheckinUpcomingMeetingCellBinding((ConstraintLayout) rootView, imageViewAvatar,
                                textViewDate, textViewName, textViewTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If, say, the date view is absent, id still
        // holds R.id.textViewDate, and getResourceName turns it into that view's full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
