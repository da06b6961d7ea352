/*
 * Binds the date selection bottom sheet's six views. bind looks each one up by id under a given
 * root and throws on the first one it cannot find. inflate builds the layout detached, adds it to
 * the parent only when asked, and passes it to bind. The fields are set once in the private
 * constructor, and setTitle is the only method that writes to a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_date_selection_bottom.xml.
 */
public final class FragmentDateSelectionBottomBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the layout's root ConstraintLayout so
     * callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextView title;
    public final RecyclerView dateList;
    public final LinearLayout customDateLayout;
    public final TextView selectedDateText;

    private FragmentDateSelectionBottomBinding(ConstraintLayout rootView, Guideline guidelineLeft, Guideline guidelineRight, TextView title, RecyclerView dateList, LinearLayout customDateLayout, TextView selectedDateText) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.title = title;
        this.dateList = dateList;
        this.customDateLayout = customDateLayout;
        this.selectedDateText = selectedDateText;
    }

    /** The sheet's title (the layout's data-binding variable "title"). */
    public void setTitle(String value) {
        // Writes straight to the title TextView and keeps no copy, so any later setText on title
        // replaces it.
        title.setText(value);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDateSelectionBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
        // the parent, which bind's cast needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_date_selection_bottom, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDateSelectionBottomBinding bind(View rootView) {
        // id is reassigned before every lookup, so each exception message names exactly the view
        // that was absent: with both guidelines present and title missing, the message carries
        // R.id.title's resource name.
        int id = 0;
        id = R.id.guidelineLeft;
        Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
        if (guidelineLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.guidelineRight;
        Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
        if (guidelineRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.dateList;
        RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
        if (dateList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.customDateLayout;
        LinearLayout customDateLayout = ViewBindings.findChildViewById(rootView, id);
        if (customDateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selectedDateText;
        TextView selectedDateText = ViewBindings.findChildViewById(rootView, id);
        if (selectedDateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootView must itself be a ConstraintLayout; any other root type throws
        // ClassCastException here, after all six lookups have already succeeded.
        return new FragmentDateSelectionBottomBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight, title, dateList, customDateLayout, selectedDateText);
    }
}
