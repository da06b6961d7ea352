/*
 * bind stores the title, marks it dirty and asks for a rebind; executeBindings later writes it to
 * the title view and its content description. dirtyFlags is read and written only under the
 * instance lock, and it records whether a pass is pending.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.zalnovik.learning.R;

/**
 * Binding of item_options_list_learning_with_icon.xml (one option of an options sheet: icon and title); the one
 * variable is the title.
 */
public class OptionsItemBinding extends ItemViewHolder {
    private long dirtyFlags;

    public OptionsItemBinding(DataBindingComponent component, View root) {
        super(component, root, (ImageView) root.findViewById(R.id.optionIcon), (TextView) root.findViewById(R.id.optionTitle),
            (MaterialCardView) root.findViewById(R.id.optionCard));
    }

    public static OptionsItemBinding bind(View root, DataBindingComponent component) {
        OptionsItemBinding binding = new OptionsItemBinding(component, root);
        binding.setRootTag(root);
        // Setting all flags schedules a first pass, so the title view is written once even before
        // bind is called.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void bind(String value) {
        label = value;
        synchronized (this) {
            // Bit 0x1 marks the title and invalidateAll uses 0x2; executeBindings writes the label
            // whichever bit is set.
            dirtyFlags |= 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the views are written, so a bind during the pass sets them
            // again and asks for another pass.
            dirtyFlags = 0L;
        }
        titleView.setText(label);
        titleView.setContentDescription(label);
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
