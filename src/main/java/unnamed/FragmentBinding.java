/*
 * Binds the intermediate detail screen. inflate builds the layout and can add it to a parent. The
 * constructor then resolves the ComposeView and wraps the included progress layout in
 * ProgressBinding, which looks up its ProgressBar inside that include's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_unified_detail_intermediate.xml (the card router's screen): the compose view and the
 * progress bar's container, bound as an included layout.
 */
public final class FragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeView;
    public final ProgressBinding binding;

    private FragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.composeView);
        // The include's root carries the id binding and must be a FrameLayout; the progress bar is
        // then searched for only within that include.
        this.binding = new ProgressBinding(rootView.findViewById(R.id.binding));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps root as the layout's own FrameLayout
        // instead of the parent; when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_unified_detail_intermediate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBinding((FrameLayout) root);
    }

    /** The included progress layout. */
    public static final class ProgressBinding implements ViewBinding {
        private final FrameLayout rootView;
        public final ProgressBar progressBar;

        ProgressBinding(FrameLayout rootView) {
            this.rootView = rootView;
            this.progressBar = rootView.findViewById(R.id.progressBar);
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
