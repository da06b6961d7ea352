/*
 * Gives the follow-ups dashboard its views through the data binding framework. The constructor
 * hands the root to ViewDataBinding with no observed fields and then resolves seven views by id.
 * The binding accepts no variables and observes nothing, so each data binding hook does nothing or
 * returns false, and the class serves as a holder of view references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_follow_ups_dashboard.xml: its views by id.
 */
public class FragmentFollowUpsDashboardBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ProgressBar layoutCircleProgress;

    protected FragmentFollowUpsDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the count of observed local fields, so onFieldChange below has no field
        // to report on.
        super(bindingComponent, root, 0);
        this.guidelineLeft = root.findViewById(R.id.guidelineLeft);
        this.guidelineRight = root.findViewById(R.id.guidelineRight);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyState = root.findViewById(R.id.emptyState);
        this.titleView = root.findViewById(R.id.titleView);
        this.subtitleView = root.findViewById(R.id.subtitleView);
        this.layoutCircleProgress = root.findViewById(R.id.layoutCircleProgress);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings applies no values.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller that the variable id was not recognised, and every id
        // gets this answer.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentFollowUpsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding that its mapper builds for
        // this layout id; root may be null here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_follow_ups_dashboard, root, attachToRoot);
    }

    @NonNull
    public static FragmentFollowUpsDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view, so the constructor's lookups run against it and it must already
        // contain the layout's views.
        return new FragmentFollowUpsDashboardBinding(component, view);
    }
}
