/*
 * Binds the approval action layout: a title, a description, a comment input, a submit button and a
 * progress indicator under a FrameLayout root. `inflate` inflates the layout detached, adds it to
 * the parent when asked and hands the root to `bind`. `bind` looks up the five views in a fixed
 * order, throwing on the first one missing, and only then calls the private constructor. Because
 * of this, every field of a built binding refers to a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_approval_action.xml.
 */
public final class FragmentApprovalActionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView approvalTitle;
    public final TextView approvalDescription;
    public final EditText commentInput;
    public final MaterialButton submitButton;
    public final ProgressBar loadingView;

    /**
     * Private, so bind is the only way to build an instance and each argument has already been
     * checked for null.
     */
    private FragmentApprovalActionBinding(FrameLayout rootView, TextView approvalTitle, TextView approvalDescription, EditText commentInput, MaterialButton submitButton, ProgressBar loadingView) {
        this.rootView = rootView;
        this.approvalTitle = approvalTitle;
        this.approvalDescription = approvalDescription;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentApprovalActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's root, which bind needs
        // to cast to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_approval_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentApprovalActionBinding bind(View rootView) {
        // Each lookup overwrites id before searching, so a failure message names the resource that
        // failed; the initial 0 never reaches a message.
        int id = 0;
        id = R.id.approvalTitle;
        // The search runs over rootView's descendants only, through
        // ViewBindings.findChildViewById.
        TextView approvalTitle = ViewBindings.findChildViewById(rootView, id);
        if (approvalTitle == null) {
            // Any missing view throws here with the resource name, and nothing after the failed
            // lookup runs.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalDescription;
        TextView approvalDescription = ViewBindings.findChildViewById(rootView, id);
        if (approvalDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.commentInput;
        // Declared as an EditText, so the view found with this id must be an EditText or one of
        // its subclasses.
        EditText commentInput = ViewBindings.findChildViewById(rootView, id);
        if (commentInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loadingView;
        // The loading indicator is found like the others and is required too.
        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root that is not a FrameLayout fails here with a ClassCastException, after all five
        // views have been found.
        return new FragmentApprovalActionBinding((FrameLayout) rootView, approvalTitle, approvalDescription, commentInput, submitButton, loadingView);
    }
}
