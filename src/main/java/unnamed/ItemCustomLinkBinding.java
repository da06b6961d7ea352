/*
 * Binds item_custom_link, a layout that is a single TextView, so the same view serves as both the
 * root and the link title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for item_custom_link.xml.
 */
public final class ItemCustomLinkBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView linkTitle;

    private ItemCustomLinkBinding(TextView rootView, TextView linkTitle) {
        this.rootView = rootView;
        this.linkTitle = linkTitle;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemCustomLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent must be non-null when attachToParent is true, since the view is added by hand.
        View root = inflater.inflate(R.layout.item_custom_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCustomLinkBinding bind(View rootView) {
        int id = 0;
        // No lookup is made: the root is the link title, and a root of any other type throws
        // ClassCastException on this cast.
        TextView linkTitle = (TextView) rootView;
        return new ItemCustomLinkBinding((TextView) rootView, linkTitle);
    }
}
