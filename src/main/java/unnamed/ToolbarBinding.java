/*
 * Binds toolbar.xml, whose root is itself the MaterialToolbar, and requires a backButton child.
 * inflate always inflates unattached and then goes through bind, which throws when the back button
 * is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnovik.learning.R;

/**
 * View binding for toolbar.xml: a toolbar with its own back button.
 */
public final class ToolbarBinding implements ViewBinding {
    private final MaterialToolbar rootView;
    public final MaterialToolbar toolbar;
    public final ImageView backButton;

    private ToolbarBinding(MaterialToolbar rootView, ImageView backButton) {
        this.rootView = rootView;
        // toolbar and rootView are one and the same view.
        this.toolbar = rootView;
        this.backButton = backButton;
    }

    @Override
    public MaterialToolbar getRoot() {
        return rootView;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent. It is added
        // by hand only when asked, and a null parent would then throw at addView.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding bind(View rootView) {
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // The cast throws ClassCastException if the root is not a MaterialToolbar.
            return new ToolbarBinding((MaterialToolbar) rootView, backButton);
        }
        // A missing back button fails with the resource name of its id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
