/*
 * Inflates fragment_links_menu and exposes its root LinearLayout twice, as getRoot() and as
 * linksContainer, so callers add link views straight into the inflated root. bind looks up no
 * children and only casts, so it never reports a missing view; it fails only when given a root
 * that is not a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_links_menu.xml.
 */
public final class FragmentLinksMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout linksContainer;

    private FragmentLinksMenuBinding(LinearLayout rootView, LinearLayout linksContainer) {
        this.rootView = rootView;
        this.linksContainer = linksContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLinksMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_links_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLinksMenuBinding bind(View rootView) {
        int id = 0;
        // Root and container are the same object; a root of any other type throws
        // ClassCastException here.
        LinearLayout linksContainer = (LinearLayout) rootView;
        return new FragmentLinksMenuBinding((LinearLayout) rootView, linksContainer);
    }
}
