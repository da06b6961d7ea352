/*
 * Binds one sort option row. setTitle stores the title, marks it dirty and requests a rebind, and
 * executeBindings later writes it to the title view as both text and content description. bind
 * builds the binding, tags the root view with it and invalidates it so the first frame shows the
 * current title.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zalnovik.learning.R;

/**
 * Binding of item_options_list_learning_with_radio_button.xml (one option of a sort sheet: its card, radio button
 * and title); the one variable is the title.
 */
public class ChecklistViewHolder extends ViewDataBinding {
    public final MaterialCardView uiCardBackground;
    public final RadioButton uiRadioButton;
    public final TextView uiTitle;
    /**
     * Null until setTitle is called; a null title leaves the view's text empty.
     */
    private String title;
    private long dirtyFlags;

    public ChecklistViewHolder(DataBindingComponent component, View root) {
        super(component, root, 0);
        uiCardBackground = root.findViewById(R.id.uiCardBackground);
        uiRadioButton = root.findViewById(R.id.uiRadioButton);
        uiTitle = root.findViewById(R.id.uiTitle);
    }

    public static ChecklistViewHolder bind(View root, DataBindingComponent component) {
        ChecklistViewHolder binding = new ChecklistViewHolder(component, root);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x1 marks the title as changed, and invalidateAll uses 0x2. Either flag keeps
            // hasPendingBindings true until executeBindings clears the flags.
            dirtyFlags |= 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The title is written whichever flag was set.
        uiTitle.setText(title);
        uiTitle.setContentDescription(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
