/*
 * Gives the recent check-ins screen a data-binding class with no variables and no observed fields.
 * It exposes the list, the empty-state group and two guidelines, all found by id once at
 * construction. inflate goes through DataBindingUtil, whose mapper reaches bind(view, component),
 * and bind(view) does the same with a null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_recent_check_ins.xml (the recent check-ins list).
 */
public class FragmentRecentCheckInsBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Group emptyRecentCheckInsState;

    protected FragmentRecentCheckInsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding tracks, so there are none for
        // onFieldChange to report on.
        super(bindingComponent, root, 0);
        this.guidelineLeft = root.findViewById(R.id.guidelineLeft);
        this.guidelineRight = root.findViewById(R.id.guidelineRight);
        // The field is named recyclerView but reads the recentCheckInsRecyclerView id.
        this.recyclerView = root.findViewById(R.id.recentCheckInsRecyclerView);
        this.emptyRecentCheckInsState = root.findViewById(R.id.emptyRecentCheckInsState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells data binding that this binding accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @NonNull
    public static FragmentRecentCheckInsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recent_check_ins, root, attachToRoot);
    }

    @NonNull
    public static FragmentRecentCheckInsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_recent_check_ins.
     */
    @NonNull
    public static FragmentRecentCheckInsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new FragmentRecentCheckInsBinding(component, view);
    }
}
