/*
 * Resolves the three required child views of an empty-state layout and fails fast when one is
 * absent. bind looks them up in a fixed order and stops at the first missing view. It then throws
 * a NullPointerException that names that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovik.learning.R$id;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of an empty state layout.
 */
public final class EmptyStateBinding {
    public final View root;

    public final TextView emptyStateMessage;

    public final LinearLayout emptyViewParent;

    public final MaterialButton goToSettingsButton;

    /**
     * Stores the views without checks; bind is the path that guarantees the three child views are
     * non-null.
     */
    public EmptyStateBinding(View rootView,
                                     TextView emptyStateMessage,
                                     LinearLayout emptyViewParent,
                                     MaterialButton goToSettingsButton) {
        this.root = rootView;
        this.emptyStateMessage = emptyStateMessage;
        this.emptyViewParent = emptyViewParent;
        this.goToSettingsButton = goToSettingsButton;
    }

    public static EmptyStateBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // view that was not found.
        int id = R$id.emptyStateMessage;
        TextView emptyStateMessage = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (emptyStateMessage != null) {
            id = R$id.emptyViewParent;
            LinearLayout emptyViewParent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (emptyViewParent != null) {
                id = R$id.goToSettingsButton;
                MaterialButton goToSettingsButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
                if (goToSettingsButton != null) {
                    return new EmptyStateBinding(rootView, emptyStateMessage, emptyViewParent, goToSettingsButton);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
