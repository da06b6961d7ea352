/*
 * Binds one chooser row: inflate builds the row detached, optionally adds it to the parent, then
 * bind finds the radio button and returns a binding. The root frame is stored twice, as the
 * private root and as goalCardParent, so both names refer to the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalnovik.learning.R;

/**
 * View binding for generic_bottomsheet_list_tile.xml.
 */
public final class GenericChooserTileBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout goalCardParent;
    public final MaterialRadioButton radioBtnFilter;

    private GenericChooserTileBinding(FrameLayout rootView, FrameLayout goalCardParent, MaterialRadioButton radioBtnFilter) {
        this.rootView = rootView;
        this.goalCardParent = goalCardParent;
        this.radioBtnFilter = radioBtnFilter;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static GenericChooserTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view by hand keeps root as the row itself; inflating
        // with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.generic_bottomsheet_list_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GenericChooserTileBinding bind(View rootView) {
        int id = R.id.radioBtnFilter;
        MaterialRadioButton radioBtnFilter = ViewBindings.findChildViewById(rootView, id);
        if (radioBtnFilter != null) {
            FrameLayout goalCardParent = (FrameLayout) rootView;
            return new GenericChooserTileBinding(goalCardParent, goalCardParent, radioBtnFilter);
        }
        // Reached only when the radio button is absent, so bind throws rather than return a
        // binding that holds a null view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
