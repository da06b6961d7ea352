/*
 * A hand-built data binding for one check-in goal row. The constructor finds each view by id and
 * treats the root as the container. Each layout variable is a plain field whose setter stores the
 * value and pushes it straight to its view, so nothing is deferred. The ViewDataBinding hooks are
 * stubs: no variable can be set by id, no observable is watched, and executeBindings does nothing
 * because the setters have already applied their values. DataBindingUtil.inflate creates instances
 * through the app's binder mapper, which calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalnovik.learning.R;

/**
 * Data binding of item_check_in_goal.xml (one goal of a check-in's goals list), as the data-binding
 * compiler would generate it: the views by id and the layout's variables, each applied to its view.
 */
public class GoalItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout goalItemContainer;
    @NonNull
    public final LinearLayout goalProgressParentView;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView textViewGoalTitle;
    @NonNull
    public final TextView textViewProgress;
    @NonNull
    public final LinearLayout dueDateLayout;
    @NonNull
    public final TextView textViewDueDateLabel;
    @NonNull
    public final TextView textViewDueDate;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView textViewWeightLabel;
    @NonNull
    public final TextView textViewStatus;

    protected GoalItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track, which
        // matches the onFieldChange stub below.
        super(component, root, 0);
        // The root view is the container itself, so the layout's root must be a LinearLayout or
        // this cast throws.
        goalItemContainer = (LinearLayout) root;
        goalProgressParentView = root.findViewById(R.id.goalProgressParentView);
        progressIndicator = root.findViewById(R.id.progressIndicator);
        textViewGoalTitle = root.findViewById(R.id.textViewGoalTitle);
        textViewProgress = root.findViewById(R.id.textViewProgress);
        dueDateLayout = root.findViewById(R.id.dueDateLayout);
        textViewDueDateLabel = root.findViewById(R.id.textViewDueDateLabel);
        textViewDueDate = root.findViewById(R.id.textViewDueDate);
        statusLayout = root.findViewById(R.id.statusLayout);
        textViewWeightLabel = root.findViewById(R.id.textViewWeightLabel);
        textViewStatus = root.findViewById(R.id.textViewStatus);
    }

    private String mTitle;

    public void setTitle(@Nullable String title) {
        mTitle = title;
        textViewGoalTitle.setText(title);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    private int mProgress;

    /**
     * The value goes to the indicator as given, and the indicator's own max decides how full the
     * bar looks; for example, 40 with a max of 100 fills two fifths.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        progressIndicator.setProgress(progress);
    }

    public int getProgress() {
        return mProgress;
    }

    private String mProgressText;

    public void setProgressText(@Nullable String progressText) {
        mProgressText = progressText;
        textViewProgress.setText(progressText);
    }

    @Nullable
    public String getProgressText() {
        return mProgressText;
    }

    private boolean mDueDateVisible;

    /**
     * Hidden means GONE, not INVISIBLE, so the due-date row gives up its space and the rows below
     * it move up.
     */
    public void setDueDateVisible(boolean visible) {
        mDueDateVisible = visible;
        dueDateLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getDueDateVisible() {
        return mDueDateVisible;
    }

    private String mDueDate;

    public void setDueDate(@Nullable String dueDate) {
        mDueDate = dueDate;
        textViewDueDate.setText(dueDate);
    }

    @Nullable
    public String getDueDate() {
        return mDueDate;
    }

    private String mDueDateLabel;

    public void setDueDateLabel(@Nullable String dueDateLabel) {
        mDueDateLabel = dueDateLabel;
        textViewDueDateLabel.setText(dueDateLabel);
    }

    @Nullable
    public String getDueDateLabel() {
        return mDueDateLabel;
    }

    private boolean mStatusVisible;

    /**
     * The same GONE rule as the due date applies: a hidden status row takes up no space.
     */
    public void setStatusVisible(boolean visible) {
        mStatusVisible = visible;
        statusLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getStatusVisible() {
        return mStatusVisible;
    }

    private String mStatus;

    public void setStatus(@Nullable String status) {
        mStatus = status;
        textViewStatus.setText(status);
    }

    @Nullable
    public String getStatus() {
        return mStatus;
    }

    private String mWeightLabel;

    public void setWeightLabel(@Nullable String weightLabel) {
        mWeightLabel = weightLabel;
        textViewWeightLabel.setText(weightLabel);
    }

    @Nullable
    public String getWeightLabel() {
        return mWeightLabel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false means no variable id is recognised, so callers must use the typed
        // setters instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This is empty because each setter writes its view at once, which leaves no pending work for
     * a rebind to apply.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false for the same reason, so executePendingBindings has nothing to
        // flush.
        return false;
    }

    @NonNull
    public static GoalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is resolved through DataBindingUtil and the app's binder mapper, which
        // reaches bind below, so the row is built the same way whether it is inflated here or
        // bound elsewhere.
        return DataBindingUtil.inflate(inflater, R.layout.item_check_in_goal, root, attachToRoot);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.item_check_in_goal.
     */
    @NonNull
    public static GoalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new GoalItemBinding(component, view);
    }
}
