/*
 * Gives typed access to the views of the archived check-ins layout. inflate builds the view tree,
 * can add it to a parent, and hands the layout's own root to bind. The private constructor then
 * looks up each view once by id under that root. The fields do not change after construction, and
 * getRoot returns the same ConstraintLayout that the lookups searched.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalnovik.learning.R;

/**
 * View binding of fragment_archived_check_ins.xml (a participant's archived check-ins tab): its views by id.
 */
public final class FragmentArchivedCheckInsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout archivedCheckIns;

    @NonNull
    public final RecyclerView archivedCheckInsRecyclerView;

    @NonNull
    public final Group emptyCheckInsState;

    @NonNull
    public final TextView emptyCheckInsTitle;

    @NonNull
    public final FrameLayout progressBarContainer;

    /**
     * Each findViewById call searches the root and all its descendants and returns the first view
     * in that tree with the given id.
     */
    private FragmentArchivedCheckInsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.archivedCheckIns = rootView.findViewById(R.id.archivedCheckIns);
        this.archivedCheckInsRecyclerView = rootView.findViewById(R.id.archivedCheckInsRecyclerView);
        this.emptyCheckInsState = rootView.findViewById(R.id.emptyCheckInsState);
        this.emptyCheckInsTitle = rootView.findViewById(R.id.emptyCheckInsTitle);
        this.progressBarContainer = rootView.findViewById(R.id.progressBarContainer);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArchivedCheckInsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards makes inflate return
        // the layout's own root instead of the parent, and bind needs that root; when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_archived_check_ins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArchivedCheckInsBinding bind(@NonNull View rootView) {
        // The layout's root must be a ConstraintLayout; any other view type makes this cast throw
        // ClassCastException.
        return new FragmentArchivedCheckInsBinding((ConstraintLayout) rootView);
    }
}
