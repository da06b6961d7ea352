/*
 * Builds a binding for fragment_pin's title, input layout, input field, error text and two
 * buttons, checking that each one is present. inflate creates the layout unattached, optionally
 * adds it to parent, then calls bind. bind looks the views up in a fixed order and throws on the
 * first one not found, so a binding exists only when all six were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_pin.xml.
 */
public final class FragmentPinBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to LinearLayout only after all six lookups succeed, so a
     * root of another type throws ClassCastException at that point.
     */
    private final LinearLayout rootView;
    public final TextView pinTitle;
    public final TextInputLayout pinInputLayout;
    public final TextInputEditText pinInput;
    public final TextView errorText;
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;

    private FragmentPinBinding(LinearLayout rootView, TextView pinTitle, TextInputLayout pinInputLayout, TextInputEditText pinInput, TextView errorText, MaterialButton submitButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.pinTitle = pinTitle;
        this.pinInputLayout = pinInputLayout;
        this.pinInput = pinInput;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the XML's layout params be built for
        // parent. The later addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPinBinding bind(View rootView) {
        // id holds the id currently being looked up, so each error names it through
        // getResourceName in its package:id/name form. For example, if pinInput is missing,
        // pinTitle and pinInputLayout have already been found, and the message names pinInput.
        int id;
        id = R.id.pinTitle;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when nothing matches.
        TextView pinTitle = ViewBindings.findChildViewById(rootView, id);
        if (pinTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pinInputLayout;
        TextInputLayout pinInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (pinInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pinInput;
        TextInputEditText pinInput = ViewBindings.findChildViewById(rootView, id);
        if (pinInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only when all six lookups returned views, which are passed in the same order the
        // constructor assigns them.
        return new FragmentPinBinding((LinearLayout) rootView, pinTitle, pinInputLayout, pinInput, errorText, submitButton, cancelButton);
    }
}
