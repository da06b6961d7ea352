/*
 * Binds the views of the activity_main layout: bind looks up the bottom navigation, content,
 * loading and toolbar views under the root by id, in that order, and throws if any is absent.
 * Inflate builds the layout and then calls bind, so the binding's public fields are never null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalnovik.learning.R;

/**
 * View binding for activity_main.xml.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * The root is the layout's top-level view, and getRoot returns it.
     */
    private final LinearLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout contentView;
    public final FrameLayout loadingView;
    public final MaterialToolbar toolbar;

    private MainActivityBinding(LinearLayout rootView, BottomNavigationView bottomNavigation, FrameLayout contentView,
                                FrameLayout loadingView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBinding bind(View rootView) {
        // The id always holds the id of the lookup in progress, so a failed lookup leaves the id
        // of the first view not found.
        int id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.loadingView;
                FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast requires the root view to be a LinearLayout.
                        return new MainActivityBinding((LinearLayout) rootView, bottomNavigation, contentView, loadingView, toolbar);
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
