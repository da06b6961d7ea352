/*
 * Binds fragment_login_portal: the portal text input, its surrounding TextInputLayout, the error
 * text and the login button. inflate creates the tree and calls bind, which uses nested null
 * checks instead of one throw per lookup. The object is built only in the innermost branch, once
 * all four children exist.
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
 * View binding for fragment_login_portal.xml.
 */
public final class FragmentLoginPortalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText editText;
    public final TextView errorText;
    public final TextInputLayout inputLayout;
    public final MaterialButton loginButton;

    private FragmentLoginPortalBinding(LinearLayout rootView, TextInputEditText editText, TextView errorText,
                                       TextInputLayout inputLayout, MaterialButton loginButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.errorText = errorText;
        this.inputLayout = inputLayout;
        this.loginButton = loginButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated against parent without attaching, so it gets matching layout params; a
     * null parent with attachToParent true fails at addView.
     */
    public static FragmentLoginPortalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_portal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are chained as editText, errorText, inputLayout, loginButton. Each is tried only
     * if the previous one was found, and id is updated just before each call.
     */
    public static FragmentLoginPortalBinding bind(View rootView) {
        int id = R.id.editText;
        TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText != null) {
                id = R.id.inputLayout;
                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    id = R.id.loginButton;
                    MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
                    if (loginButton != null) {
                        return new FragmentLoginPortalBinding((LinearLayout) rootView, editText, errorText, inputLayout, loginButton);
                    }
                }
            }
        }
        // Reached on the first failed lookup, while id still holds that lookup's ID. For example,
        // if editText and errorText exist but inputLayout does not, the message names
        // R.id.inputLayout and loginButton is never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
