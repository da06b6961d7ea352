/*
 * Binds fragment_login_device_registration, giving typed access to the key and PIN inputs, the
 * error text, and the register and help buttons. inflate creates the tree, optionally attaches it
 * and delegates to bind. bind checks the five children one after another and throws on the first
 * that cannot be found, so a returned binding has every field set.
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
 * View binding for fragment_login_device_registration.xml.
 */
public final class FragmentLoginDeviceRegistrationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText keyInput;
    public final TextInputEditText pinInput;
    public final TextView errorText;
    public final MaterialButton registerButton;
    public final MaterialButton helpButton;

    private FragmentLoginDeviceRegistrationBinding(LinearLayout rootView, TextInputEditText keyInput, TextInputEditText pinInput, TextView errorText, MaterialButton registerButton, MaterialButton helpButton) {
        this.rootView = rootView;
        this.keyInput = keyInput;
        this.pinInput = pinInput;
        this.errorText = errorText;
        this.registerButton = registerButton;
        this.helpButton = helpButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation always uses attach false, so the parent only supplies layout params; the root is
     * added by hand afterwards, which needs a non-null parent when attachToParent is true.
     */
    public static FragmentLoginDeviceRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_device_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order keyInput, pinInput, errorText, registerButton, helpButton decides which ID
     * is reported when several are missing: if both pinInput and helpButton are absent, the
     * exception names pinInput.
     */
    public static FragmentLoginDeviceRegistrationBinding bind(View rootView) {
        // Reassigned before every lookup, so getResourceName in each message resolves the ID that
        // failed.
        int id;
        id = R.id.keyInput;
        TextInputEditText keyInput = ViewBindings.findChildViewById(rootView, id);
        if (keyInput == null) {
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
        id = R.id.registerButton;
        MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
        if (registerButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.helpButton;
        MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
        if (helpButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the inflated root to be a LinearLayout; a different root element
        // throws ClassCastException.
        return new FragmentLoginDeviceRegistrationBinding((LinearLayout) rootView, keyInput, pinInput, errorText, registerButton, helpButton);
    }
}
