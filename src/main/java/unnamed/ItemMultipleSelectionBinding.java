/*
 * Binds item_multiple_selection, whose root view is the check box itself. bind checks for null,
 * casts, and passes the same instance as both the root and the check box.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalnovik.learning.R;

/**
 * View binding for item_multiple_selection.xml: the row is the check box itself.
 */
public final class ItemMultipleSelectionBinding implements ViewBinding {
    private final MaterialCheckBox rootView;
    public final MaterialCheckBox checkBox;

    public ItemMultipleSelectionBinding(MaterialCheckBox rootView, MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    public static ItemMultipleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the check box itself; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_multiple_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMultipleSelectionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a MaterialCheckBox throws ClassCastException here.
        MaterialCheckBox checkBox = (MaterialCheckBox) rootView;
        return new ItemMultipleSelectionBinding(checkBox, checkBox);
    }
}
