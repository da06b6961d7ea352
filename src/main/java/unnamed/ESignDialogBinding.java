/*
 * Binds the e-signature credentials layout, with no layout variables to bind. The constructor
 * looks up the title, both fields and the submit button once, by id, from the given root. inflate
 * creates the layout, and bind wraps a view that already exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * Data binding of e_signature_credentials_dialog.xml: username and password that confirm an e-signature.
 */
public class ESignDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText usernameField;

    @NonNull
    public final EditText passwordField;

    @NonNull
    public final MaterialButton submitButton;

    protected ESignDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, so nothing ever marks this binding dirty.
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.titleView);
        this.usernameField = root.findViewById(R.id.usernameInput);
        this.passwordField = root.findViewById(R.id.passwordInput);
        this.submitButton = root.findViewById(R.id.submitButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are declared, so every setVariable call is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @NonNull
    public static ESignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root view rather than the
        // parent, while the parent still supplies layout params; the view is then added by hand
        // when asked.
        View view = inflater.inflate(R.layout.e_signature_credentials_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A view built here has no binding component, so bind receives null.
        return bind(view, null);
    }

    @NonNull
    public static ESignDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ESignDialogBinding(component, view);
    }
}
