/*
 * Binds the upcoming meetings screen's list, empty text, progress bar and two guidelines. inflate
 * creates the layout unattached, adds it to parent on request and calls bind. bind looks each view
 * up in turn, throws on the first missing one, and only then casts the root and builds the
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_upcoming_meetings.xml.
 */
public final class FragmentUpcomingMeetingsBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to ConstraintLayout, so a root of another type throws
     * ClassCastException after the five lookups succeed.
     */
    private final ConstraintLayout rootView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ProgressBar progressBar;

    private FragmentUpcomingMeetingsBinding(ConstraintLayout rootView, Guideline guidelineLeft, Guideline guidelineRight, RecyclerView recyclerView, TextView emptyText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentUpcomingMeetingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still builds layout params for parent from
        // the XML. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_upcoming_meetings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpcomingMeetingsBinding bind(View rootView) {
        // The starting 0 is overwritten before any use. id always holds the id being looked up, so
        // the message names the one that failed. For example, a layout without emptyText fails
        // after guidelineLeft, guidelineRight and recyclerView were found, and the message names
        // emptyText.
        int id = 0;
        id = R.id.guidelineLeft;
        // findChildViewById searches below rootView and returns null when nothing matches. The
        // check turns that null into a NullPointerException carrying the resource name.
        Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
        if (guidelineLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.guidelineRight;
        Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
        if (guidelineRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentUpcomingMeetingsBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight, recyclerView, emptyText, progressBar);
    }
}
