/*
 * Data binding class for a row that holds a Material button, an image icon, a text input with its
 * layout, and a divider view. The constructor passes the binding component and root view to
 * ViewDataBinding and keeps each child view in a final field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a row with a text input layout, an icon and a button.
 */
public abstract class InputRowHolder extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final TextInputEditText textInput;
    public final TextInputLayout inputLayout;
    public final View divider;

    public InputRowHolder(
            DataBindingComponent bindingComponent,
            View root,
            MaterialButton button,
            AppCompatImageView icon,
            TextInputEditText textInput,
            TextInputLayout inputLayout,
            View divider) {
        // The third argument is the number of locally observed data objects, zero here.
        super(bindingComponent, root, 0);
        this.button = button;
        this.icon = icon;
        this.textInput = textInput;
        this.inputLayout = inputLayout;
        this.divider = divider;
    }
}
