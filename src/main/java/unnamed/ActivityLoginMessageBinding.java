/*
 * Holds the views of activity_login_message: a LinearLayout root with a title, a message, an
 * actions container, a do-not-show-again checkbox and a close button. inflate builds the view tree
 * and passes it to bind. bind looks up each view by id and stops at the first one that is absent.
 * The resulting object keeps every view as a final field for the screen to read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * View binding for activity_login_message.xml.
 */
public final class ActivityLoginMessageBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, which returns it as a LinearLayout rather than the
     * plain View that ViewBinding declares.
     */
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final LinearLayout actionsContainer;
    public final CheckBox doNotShowAgain;
    public final MaterialButton closeButton;

    private ActivityLoginMessageBinding(LinearLayout rootView, TextView titleText, TextView messageText, LinearLayout actionsContainer, CheckBox doNotShowAgain, MaterialButton closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionsContainer = actionsContainer;
        this.doNotShowAgain = doNotShowAgain;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, so bind receives the LinearLayout. The root is added to parent by hand only
        // when the caller asks for it.
        View root = inflater.inflate(R.layout.activity_login_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginMessageBinding bind(View rootView) {
        int id;
        // id is set again before each lookup so the exception names the view that was missing.
        // Lookups go title, message, container, checkbox, close button, and the first missing one
        // throws before the rest are tried.
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionsContainer;
        LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
        if (actionsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.doNotShowAgain;
        CheckBox doNotShowAgain = ViewBindings.findChildViewById(rootView, id);
        if (doNotShowAgain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityLoginMessageBinding((LinearLayout) rootView, titleText, messageText, actionsContainer, doNotShowAgain, closeButton);
    }
}
