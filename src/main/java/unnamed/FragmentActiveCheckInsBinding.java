/*
 * Finds the views of the active check-ins tab from a ConstraintLayout root: a container, the list,
 * the empty-state group and title, and a progress container. `inflate` inflates the layout
 * detached, adds it to the parent if asked, then hands the root to `bind`, which only casts it and
 * calls the private constructor. The constructor looks up each view by id once, so the fields stay
 * fixed for the life of the binding.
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
 * View binding of fragment_active_check_ins.xml (a participant's active check-ins tab): its views by id.
 */
public final class FragmentActiveCheckInsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout activeCheckIns;

    @NonNull
    public final RecyclerView activeCheckInsRecyclerView;

    /**
     * A constraint-layout Group shows or hides every view it references at once, so one visibility
     * change shows or hides the whole empty state.
     */
    @NonNull
    public final Group emptyCheckInsState;

    @NonNull
    public final TextView emptyCheckInsTitle;

    @NonNull
    public final FrameLayout progressBarContainer;

    /**
     * Each lookup is an unchecked findViewById, so an id absent from the layout leaves its field
     * null.
     */
    private FragmentActiveCheckInsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.activeCheckIns = rootView.findViewById(R.id.activeCheckIns);
        this.activeCheckInsRecyclerView = rootView.findViewById(R.id.activeCheckInsRecyclerView);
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
    public static FragmentActiveCheckInsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the layout's own root and
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_active_check_ins, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActiveCheckInsBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new FragmentActiveCheckInsBinding((ConstraintLayout) rootView);
    }
}
