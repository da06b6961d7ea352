/*
 * Inflates fragment_login_credentials and holds typed references to its portal label, username and
 * password inputs, error text, and the login and change-portal buttons. inflate builds the view
 * tree and passes it to bind, which resolves each child by ID in declaration order and stops at
 * the first one that is absent. The object only stores references, so it stays valid for as long
 * as the view tree it was bound to.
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
import com.zalnovik.learning.R;

/**
 * View binding for fragment_login_credentials.xml.
 */
public final class FragmentLoginCredentialsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView portalText;
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final TextView errorText;
    public final MaterialButton loginButton;
    public final MaterialButton changePortalButton;

    private FragmentLoginCredentialsBinding(LinearLayout rootView, TextView portalText, TextInputEditText usernameInput, TextInputEditText passwordInput, TextView errorText, MaterialButton loginButton, MaterialButton changePortalButton) {
        this.rootView = rootView;
        this.portalText = portalText;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.loginButton = loginButton;
        this.changePortalButton = changePortalButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is given to the inflater with attach set to false, so the root gets layout params
     * generated for that parent but is not added to it; addView then attaches it only when asked.
     * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
     */
    public static FragmentLoginCredentialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_credentials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because of the final cast, and must have all six IDs among
     * its descendants; findChildViewById looks below the root, not at the root's own ID.
     */
    public static FragmentLoginCredentialsBinding bind(View rootView) {
        // id always holds the ID just looked up, so the message names the first missing view: a
        // layout with portalText and usernameInput but no passwordInput throws with the resource
        // name of R.id.passwordInput.
        int id;
        id = R.id.portalText;
        TextView portalText = ViewBindings.findChildViewById(rootView, id);
        if (portalText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.usernameInput;
        TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
        if (usernameInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.passwordInput;
        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loginButton;
        MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.changePortalButton;
        MaterialButton changePortalButton = ViewBindings.findChildViewById(rootView, id);
        if (changePortalButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentLoginCredentialsBinding((LinearLayout) rootView, portalText, usernameInput, passwordInput, errorText, loginButton, changePortalButton);
    }
}
