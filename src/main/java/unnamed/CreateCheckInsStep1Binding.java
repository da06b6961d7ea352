/*
 * Binds the first step of creating a check-in: the search field, participant list, next button,
 * progress bar and offline state views, all found by id in the inflated root. The search text and
 * the view model's searchInput are linked by hand: setViewModel copies searchInput into the field
 * once, and a single text watcher copies every later edit back to whichever model is current. The
 * generic data binding hooks are stubs, so setViewModel is the only way the model gets in.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_create_check_ins_step1.xml (create check-in wizard, step 1: choose the participant).
 * The one variable, viewModel, is bound two-way to the search field: its searchInput shows in editText, and
 * what the user types goes back into searchInput.
 */
public class CreateCheckInsStep1Binding extends ViewDataBinding {
    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearProgressIndicator linearProgressBar;

    @NonNull
    public final AppCompatImageView offlineSearchImage;

    @NonNull
    public final AppCompatTextView textViewHeading;

    @NonNull
    public final AppCompatTextView offlineSearchTitle;

    @NonNull
    public final RecyclerView recyclerViewCheckInsUser;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final Group searchOfflineState;

    @NonNull
    public final AppCompatTextView offlineSearchText;

    /**
     * The current model, read by the text watcher on each edit; null means edits are not stored
     * anywhere.
     */
    @Nullable
    protected SearchEmployeeViewModel mViewModel;

    protected CreateCheckInsStep1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Found from the layout id buttonContinue.
        this.nextButton = root.findViewById(R.id.buttonContinue);
        this.linearProgressBar = root.findViewById(R.id.linearProgressBar);
        this.offlineSearchImage = root.findViewById(R.id.offlineSearchImage);
        this.textViewHeading = root.findViewById(R.id.textViewHeading);
        this.offlineSearchTitle = root.findViewById(R.id.offlineSearchTitle);
        this.recyclerViewCheckInsUser = root.findViewById(R.id.recyclerViewCheckInsUser);
        this.editText = root.findViewById(R.id.editText);
        this.searchOfflineState = root.findViewById(R.id.searchOfflineState);
        this.offlineSearchText = root.findViewById(R.id.offlineSearchText);
    }

    /**
     * Order matters: on the first call the text is set before the watcher exists, so nothing is
     * echoed back; on later calls setText fires the watcher, which writes the same text into the
     * new model, so a null searchInput becomes an empty string.
     */
    public void setViewModel(SearchEmployeeViewModel viewModel) {
        this.mViewModel = viewModel;
        if (viewModel != null) {
            editText.setText(viewModel.getSearchInput().getValue());
        }
        // The flag means repeated calls add only one watcher, so each edit is written once rather
        // than once per call.
        if (!textWatcherAdded) {
            textWatcherAdded = true;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field on every edit, so after setViewModel with another model the
                    // edits go to that model, and after setViewModel(null) they are dropped.
                    SearchEmployeeViewModel model = mViewModel;
                    if (model != null) {
                        model.getSearchInput().setValue(s.toString());
                    }
                }
            });
        }
    }

    /**
     * Starts false and is set once, on the first setViewModel call.
     */
    private boolean textWatcherAdded;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id, so a model set through setVariable is ignored; callers must use
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Left empty, so a change to searchInput made elsewhere reaches editText only through another
     * setViewModel call.
     */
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
    public static CreateCheckInsStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which ends up in bind below with the default component.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_check_ins_step1, root, attachToRoot);
    }

    @NonNull
    public static CreateCheckInsStep1Binding bind(@NonNull View view) {
        // Uses a null binding component.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_create_check_ins_step1.
     */
    @NonNull
    public static CreateCheckInsStep1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Makes a new binding each time it is called; it does not reuse one already attached to
        // the view.
        return new CreateCheckInsStep1Binding(component, view);
    }
}
