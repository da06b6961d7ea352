/*
 * Binds fragment_login_username: a TextInputLayout, the username edit text, an error view and a
 * continue button over a LinearLayout root. inflate produces the view tree and passes it to bind.
 * bind resolves the four children in declaration order and throws on the first one absent, so a
 * returned binding never holds null fields.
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
 * View binding for fragment_login_username.xml.
 */
public final class FragmentLoginUsernameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText usernameEditText;
    public final TextView errorView;
    public final MaterialButton continueButton;

    private FragmentLoginUsernameBinding(LinearLayout rootView, TextInputLayout textInputLayout, TextInputEditText usernameEditText, TextView errorView, MaterialButton continueButton) {
        this.rootView = rootView;
        this.textInputLayout = textInputLayout;
        this.usernameEditText = usernameEditText;
        this.errorView = errorView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attach false lets the inflater create layout params for that parent
     * without adding the root to it. addView runs only when attachToParent is true and needs a
     * non-null parent.
     */
    public static FragmentLoginUsernameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are found anywhere below rootView, so usernameEditText is found directly even if it
     * sits inside textInputLayout; the two are looked up separately and stored as distinct fields.
     */
    public static FragmentLoginUsernameBinding bind(View rootView) {
        // Updated before each lookup so the thrown message names the failing one: a layout lacking
        // only continueButton passes three checks and then reports R.id.continueButton.
        int id;
        id = R.id.textInputLayout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.usernameEditText;
        TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
        if (usernameEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.errorView;
        TextView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.continueButton;
        MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentLoginUsernameBinding((LinearLayout) rootView, textInputLayout, usernameEditText, errorView, continueButton);
    }
}
