/*
 * Binds e_signature_pin_authenticate_dialog by handing the superclass the views found by id under
 * the root. The layout declares no variables, so every binding hook here does nothing and reports
 * nothing pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnovik.learning.R;

/**
 * Data binding of e_signature_pin_authenticate_dialog.xml, the PIN that confirms an e-signature.
 */
public class InputRowHolderImpl extends InputRowHolder {

    public InputRowHolderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, root.findViewById(R.id.button), root.findViewById(R.id.icon),
                root.findViewById(R.id.textInput), root.findViewById(R.id.inputLayout), root.findViewById(R.id.divider));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells data binding that this layout does not use the variable.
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
    public static InputRowHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating unattached and then adding the view keeps the returned view the layout root;
        // root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.e_signature_pin_authenticate_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view, null);
    }

    @NonNull
    public static InputRowHolder bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The component may be null and goes to the superclass as given.
        return new InputRowHolderImpl(component, view);
    }
}
