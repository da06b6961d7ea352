/*
 * Wraps an inflated learning_section layout so code can reach its title and status text views
 * without doing its own lookups. inflate builds the view tree and passes the root to bind. bind
 * rejects null and hands the root to the private constructor, which looks both views up once by
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for learning_section.xml: the views its holder looks up by id.
 */
public final class LearningSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView trainingSectionTitle;
    public final TextView trainingSectionStatus;

    private LearningSectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.trainingSectionTitle = rootView.findViewById(R.id.trainingSectionTitle);
        this.trainingSectionStatus = rootView.findViewById(R.id.trainingSectionStatus);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached, and the root is added to parent only when attachToParent
     * is true. In that case parent must be non-null, or addView fails.
     */
    public static LearningSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.learning_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LearningSectionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout; any other root type fails this cast with a
        // ClassCastException.
        return new LearningSectionBinding((LinearLayout) rootView);
    }
}
