/*
 * Binds the check-in detail layout with strict lookups. inflate builds the tree and passes its
 * root to bind, which finds each required view and fails fast on the first one missing. Only after
 * all lookups pass does bind build the unchanging binding through the private constructor.
 * actionButton is a second name for the add-meeting button, so code reading either field gets the
 * same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.Guideline;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_check_in_detail.xml.
 */
public final class FragmentCheckInDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ConstraintLayout cxMain;
    public final FrameLayout recyclerViewContainer;
    public final RecyclerView itemsList;
    public final MaterialButton buttonAddNewMeeting;
    /** The primary button under the name CheckInDetailToggleListener reads it by (the add-meeting button). */
    public final MaterialButton actionButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout offlineState;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ProgressBar progressBar;

    /**
     * Takes views that are already resolved and does no lookups itself; it relies on bind having
     * rejected any missing view.
     */
    private FragmentCheckInDetailBinding(ConstraintLayout rootView, Guideline guidelineLeft, Guideline guidelineRight, ConstraintLayout cxMain, FrameLayout recyclerViewContainer, RecyclerView itemsList, MaterialButton buttonAddNewMeeting, MaterialButton secondaryButton, LinearLayout offlineState, TextView descriptionText, TextView nameText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.cxMain = cxMain;
        this.recyclerViewContainer = recyclerViewContainer;
        this.itemsList = itemsList;
        this.buttonAddNewMeeting = buttonAddNewMeeting;
        // This is an alias, not a separate lookup: both fields hold the same MaterialButton
        // instance, so listeners or state set through one show through the other.
        this.actionButton = buttonAddNewMeeting;
        this.secondaryButton = secondaryButton;
        this.offlineState = offlineState;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckInDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps root as the layout's own ConstraintLayout, which bind casts;
        // addView afterwards places it in the parent, but attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_check_in_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckInDetailBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one fails the message resolves the resource
        // name of that exact view; a missing secondaryButton, for example, reports a full name
        // ending in id/secondaryButton.
        int id = 0;
        id = R.id.guidelineLeft;
        // ViewBindings.findChildViewById searches only the root's descendants, not the root
        // itself, and returns null when the root is not a ViewGroup; the checks below turn that
        // null into an error.
        Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
        if (guidelineLeft == null) {
            // Lookups run in layout-field order and stop at the first missing view, so later views
            // go unchecked once one fails.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.guidelineRight;
        Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
        if (guidelineRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cxMain;
        ConstraintLayout cxMain = ViewBindings.findChildViewById(rootView, id);
        if (cxMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recyclerViewContainer;
        FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.itemsList;
        RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
        if (itemsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.buttonAddNewMeeting;
        MaterialButton buttonAddNewMeeting = ViewBindings.findChildViewById(rootView, id);
        if (buttonAddNewMeeting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.secondaryButton;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.offlineState;
        // offlineState is required like every other view here, so the layout must contain it
        // whether or not it is shown.
        LinearLayout offlineState = ViewBindings.findChildViewById(rootView, id);
        if (offlineState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Every view is known to exist at this point; the cast still throws ClassCastException if
        // the inflated root is not a ConstraintLayout.
        return new FragmentCheckInDetailBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight, cxMain, recyclerViewContainer, itemsList, buttonAddNewMeeting, secondaryButton, offlineState, descriptionText, nameText, progressBar);
    }
}
