/*
 * Binds the training actions screen: its title, subtitle, reason, label, comment field, action
 * button and the progress row of an included layout, all found by id when bind builds it. bind
 * also tags the root with the binding. After that, bindData copies the view model's stored comment
 * into the field and stores each later edit back into guidanceLiveData. It tracks no observed
 * fields or variables, so the data-binding hooks are stubs.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovik.learning.R;

/**
 * Data binding of fragment_training_actions_with_reason.xml (TrainingActionsWithReasonsFragment): its views, and
 * [bindData], which binds the comment field to the view model's comment (guidanceLiveData) both ways.
 */
public final class FragmentTrainingActionsBinding extends ViewDataBinding {

    /** The progress row (item_progress_content). */
    public static final class ItemContent {
        /**
         * Looked up inside the included view passed to the constructor, not the whole screen.
         */
        public final LinearLayout progressBar;

        ItemContent(View root) {
            this.progressBar = root.findViewById(R.id.progressBar);
        }
    }

    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextView titleText;
    public final View subtitleText;
    public final TextView reasonTextView;
    public final TextView primaryLabel;
    public final EditText commentInput;
    public final ItemContent itemContent;
    public final com.google.android.material.button.MaterialButton trainingActionButton;

    /**
     * Set by bindData and read by its text watcher on every edit.
     */
    private ActionSelectionViewModel viewModel;

    private FragmentTrainingActionsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        guidelineLeft = root.findViewById(R.id.guidelineLeft);
        guidelineRight = root.findViewById(R.id.guidelineRight);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        reasonTextView = root.findViewById(R.id.reasonTextView);
        primaryLabel = root.findViewById(R.id.primaryLabel);
        commentInput = root.findViewById(R.id.commentInput);
        // ItemContent receives the included view found under itemContent and searches only that
        // view for progressBar.
        itemContent = new ItemContent(root.findViewById(R.id.itemContent));
        trainingActionButton = root.findViewById(R.id.trainingActionButton);
    }

    /** The binding of an inflated fragment_training_actions_with_reason view. */
    public static FragmentTrainingActionsBinding bind(View root, DataBindingComponent component) {
        FragmentTrainingActionsBinding binding = new FragmentTrainingActionsBinding(component, root);
        // setRootTag records this binding as the tag of root, so data binding can later return it
        // for that view.
        binding.setRootTag(root);
        return binding;
    }

    /** Binds the comment field to [model]'s comment: what is stored shows, what is typed is stored. */
    public void bindData(ActionSelectionViewModel model) {
        viewModel = model;
        String stored = model.getGuidanceLiveData().getValue();
        // A null comment shows as an empty field rather than the text "null".
        commentInput.setText(stored == null ? "" : stored);
        // The watcher is attached after setText, so putting the stored comment into the field does
        // not write it straight back to the LiveData.
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Each edit stores the full current text, so clearing the field stores an empty
                // string, not null.
                viewModel.getGuidanceLiveData().setValue(s.toString());
            }
        });
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() { }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
