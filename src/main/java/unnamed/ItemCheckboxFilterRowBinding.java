/*
 * Binds item_checkbox_filter_row, whose root is a MaterialCheckBox. When asked, inflate adds the
 * view to the parent itself, and bind then casts the root and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalnovik.learning.R;

/**
 * View binding of item_checkbox_filter_row.xml: its views by id.
 */
public final class ItemCheckboxFilterRowBinding implements ViewBinding {
    @NonNull
    private final MaterialCheckBox rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    private ItemCheckboxFilterRowBinding(@NonNull MaterialCheckBox rootView) {
        this.rootView = rootView;
        // A check box has no children, so findViewById can only match the root itself; it yields
        // the root when the root carries R.id.checkBox.
        this.checkBox = rootView.findViewById(R.id.checkBox);
    }

    @Override
    @NonNull
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckboxFilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the check box rather than the parent; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_checkbox_filter_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckboxFilterRowBinding bind(@NonNull View rootView) {
        return new ItemCheckboxFilterRowBinding((MaterialCheckBox) rootView);
    }
}
