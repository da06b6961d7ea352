/*
 * Binds fragment_login_select_user: a Spinner named userSpinner, the error text, and three
 * MaterialButtons, loginButton, otherAccountButton and forgetButton. bind resolves the five
 * children in declaration order and throws on the first missing one. inflate only creates the tree
 * and delegates to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_login_select_user.xml.
 */
public final class FragmentLoginSelectUserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Spinner userSpinner;
    public final TextView errorText;
    public final MaterialButton loginButton;
    public final MaterialButton otherAccountButton;
    public final MaterialButton forgetButton;

    private FragmentLoginSelectUserBinding(LinearLayout rootView, Spinner userSpinner, TextView errorText, MaterialButton loginButton, MaterialButton otherAccountButton, MaterialButton forgetButton) {
        this.rootView = rootView;
        this.userSpinner = userSpinner;
        this.errorText = errorText;
        this.loginButton = loginButton;
        this.otherAccountButton = otherAccountButton;
        this.forgetButton = forgetButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with attach false, so it carries layout params for parent. It is added
     * manually only when attachToParent is true, and in that case parent must be non-null.
     */
    public static FragmentLoginSelectUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_select_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the descendants of rootView, so each ID may sit at any depth. Its
     * generic result is cast to the declared type, so an ID on a view of a different class throws
     * ClassCastException rather than the missing-view NullPointerException.
     */
    public static FragmentLoginSelectUserBinding bind(View rootView) {
        // Set before every lookup: if userSpinner is found but errorText is not, the exception
        // reports the resource name of R.id.errorText.
        int id;
        id = R.id.userSpinner;
        Spinner userSpinner = ViewBindings.findChildViewById(rootView, id);
        if (userSpinner == null) {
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
        id = R.id.otherAccountButton;
        MaterialButton otherAccountButton = ViewBindings.findChildViewById(rootView, id);
        if (otherAccountButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.forgetButton;
        MaterialButton forgetButton = ViewBindings.findChildViewById(rootView, id);
        if (forgetButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Returned only after all five lookups have succeeded; the root must also be a
        // LinearLayout for the cast.
        return new FragmentLoginSelectUserBinding((LinearLayout) rootView, userSpinner, errorText, loginButton, otherAccountButton, forgetButton);
    }
}
