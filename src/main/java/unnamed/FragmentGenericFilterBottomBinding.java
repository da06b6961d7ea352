/*
 * Binds the generic filter bottom sheet's header text, RecyclerView and apply button under a
 * LinearLayout root. bind looks up the three views in order and returns a binding only when all of
 * them are present. inflate creates the layout, attaches it by hand if asked, and goes through
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_generic_filter_bottom.xml.
 */
public final class FragmentGenericFilterBottomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonApply;
    public final RecyclerView recyclerView;
    public final TextView textHeader;

    private FragmentGenericFilterBottomBinding(LinearLayout rootView, MaterialButton buttonApply, RecyclerView recyclerView,
                                               TextView textHeader) {
        this.rootView = rootView;
        this.buttonApply = buttonApply;
        this.recyclerView = recyclerView;
        this.textHeader = textHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGenericFilterBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root rather than the parent, so
        // bind's LinearLayout cast holds.
        View root = inflater.inflate(R.layout.fragment_generic_filter_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGenericFilterBottomBinding bind(View rootView) {
        // The nested checks fall through to a single throw, and id still holds the lookup that
        // failed: if only textHeader is missing, the message names R.id.textHeader.
        int id = R.id.buttonApply;
        MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
        if (buttonApply != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.textHeader;
                TextView textHeader = ViewBindings.findChildViewById(rootView, id);
                if (textHeader != null) {
                    // The root must itself be a LinearLayout; otherwise this cast throws
                    // ClassCastException even though all three views were found.
                    return new FragmentGenericFilterBottomBinding((LinearLayout) rootView, buttonApply, recyclerView, textHeader);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
