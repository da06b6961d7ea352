/*
 * Binds fragment_login_help, exposing its title and help text views over a LinearLayout root. bind
 * resolves titleText first and helpText second, throwing NullPointerException with the missing
 * ID's resource name, so a binding is returned only when both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_login_help.xml.
 */
public final class FragmentLoginHelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView helpText;

    private FragmentLoginHelpBinding(LinearLayout rootView, TextView titleText, TextView helpText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.helpText = helpText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, the view is added to parent after inflation, so parent cannot be
     * null in that case.
     */
    public static FragmentLoginHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginHelpBinding bind(View rootView) {
        int id;
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.helpText;
        TextView helpText = ViewBindings.findChildViewById(rootView, id);
        if (helpText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Both children have been found by this point; only the root cast can still fail, when the
        // layout's root is not a LinearLayout.
        return new FragmentLoginHelpBinding((LinearLayout) rootView, titleText, helpText);
    }
}
