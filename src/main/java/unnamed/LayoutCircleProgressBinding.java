/*
 * Holds an included layout's root and its progressBar, found by id in bind. It does not implement
 * ViewBinding, and root is a public field.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.zalnovik.learning.R;

/**
 * View binding of layout_circle_progress.xml (the progress row included as layoutCircleProgress in
 * fragment_topic_detail.xml).
 */
public final class LayoutCircleProgressBinding {
    public final View root;
    public final ProgressBar progressBar;

    private LayoutCircleProgressBinding(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static LayoutCircleProgressBinding bind(View view) {
        // The lookup is unchecked, so a missing id leaves progressBar null.
        return new LayoutCircleProgressBinding(view, view.findViewById(R.id.progressBar));
    }
}
