/*
 * Finds the two buttons of the alternative login layout under a LinearLayout root. `inflate`
 * inflates the layout detached, adds it to the parent if asked and delegates to `bind`. `bind`
 * checks each required button before building the binding, so an instance always holds both
 * buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_alternative_login_method.xml.
 */
public final class FragmentAlternativeLoginMethodBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton signInButton;
    public final MaterialButton deviceRegistrationButton;

    private FragmentAlternativeLoginMethodBinding(LinearLayout rootView, MaterialButton signInButton, MaterialButton deviceRegistrationButton) {
        this.rootView = rootView;
        this.signInButton = signInButton;
        this.deviceRegistrationButton = deviceRegistrationButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAlternativeLoginMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root; a null parent with
        // attachToParent true throws when addView is called.
        View root = inflater.inflate(R.layout.fragment_alternative_login_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlternativeLoginMethodBinding bind(View rootView) {
        // The id is kept in a variable so that the exception message names whichever lookup
        // failed.
        int id;
        id = R.id.signInButton;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // this id.
        MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
        if (signInButton == null) {
            // Stops at the first missing view with the resource's full name; later views are not
            // looked up.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.deviceRegistrationButton;
        MaterialButton deviceRegistrationButton = ViewBindings.findChildViewById(rootView, id);
        if (deviceRegistrationButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        return new FragmentAlternativeLoginMethodBinding((LinearLayout) rootView, signInButton, deviceRegistrationButton);
    }
}
