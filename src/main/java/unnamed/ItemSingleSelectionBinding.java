/*
 * Binds a row whose whole layout is a single MaterialRadioButton, so getRoot and radioButton
 * return the same object. inflate inflates unattached and adds the row to the parent itself when
 * asked; bind checks for null and casts the root to the radio button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalnovik.learning.R;

/**
 * View binding for item_single_selection.xml: the row is the radio button itself.
 */
public final class ItemSingleSelectionBinding implements ViewBinding {
    private final MaterialRadioButton rootView;
    public final MaterialRadioButton radioButton;

    private ItemSingleSelectionBinding(MaterialRadioButton rootView, MaterialRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    public MaterialRadioButton getRoot() {
        return rootView;
    }

    public static ItemSingleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the inflater return the radio button rather than the parent,
        // which the cast in bind needs.
        View root = inflater.inflate(R.layout.item_single_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSingleSelectionBinding bind(View rootView) {
        // Fails with a named exception before the cast can fail on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MaterialRadioButton radioButton = (MaterialRadioButton) rootView;
        // The one view fills both fields.
        return new ItemSingleSelectionBinding(radioButton, radioButton);
    }
}
