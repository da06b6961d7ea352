/*
 * Holds the views of the general settings layout, each found by id once in the constructor, plus
 * bindings for the two included user cards. A MeetingEditViewModel passed to setViewModel keeps
 * the conversation name field and the model's title in step in both directions. A LiveData
 * observer writes the title into the field while the root view is attached to a window, and a text
 * watcher writes typed text back. Every other data-binding hook is empty, so nothing else in the
 * layout is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_general_settings.xml, as the data-binding compiler would generate it: the views by id and the layout's variables.
 */
public class CheckInSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView participantInfoLabel;
    @NonNull
    public final TextView lockedTagLabel;
    @NonNull
    public final TextView conversationNameLabel;
    @NonNull
    public final TextInputLayout conversationNameInput;
    @NonNull
    public final TextInputEditText conversationNameText;
    @NonNull
    public final TextView descriptionSectionHeader;
    @NonNull
    public final TextView lockedTagLabelSecondary;
    @NonNull
    public final TextInputLayout descriptionInput;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final FrameLayout progressBarContainer;
    @NonNull
    public final UserCardBinding userSelf;
    @NonNull
    public final UserCardBinding userOther;
    @Nullable
    protected MeetingEditViewModel mViewModel;

    protected CheckInSettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 means ViewDataBinding registers no observable local fields for onFieldChange.
        super(component, root, 0);
        this.participantInfoLabel = require(root, R.id.participantInfoLabel);
        this.lockedTagLabel = require(root, R.id.lockedTagLabel);
        this.conversationNameLabel = require(root, R.id.conversationNameLabel);
        this.conversationNameInput = require(root, R.id.conversationNameInput);
        this.conversationNameText = require(root, R.id.conversationNameText);
        this.descriptionSectionHeader = require(root, R.id.descriptionSectionHeader);
        this.lockedTagLabelSecondary = require(root, R.id.lockedTagLabelSecondary);
        this.descriptionInput = require(root, R.id.descriptionInput);
        this.descriptionText = require(root, R.id.descriptionText);
        this.cancelButton = require(root, R.id.cancelButton);
        this.saveButton = require(root, R.id.saveButton);
        this.progressBarContainer = require(root, R.id.progressBarContainer);
        // The included card's root is looked up by its include id and wrapped in its own
        // UserCardBinding, so the card's inner views are reached through userSelf.
        this.userSelf = UserCardBinding.bind(require(root, R.id.userSelf));
        this.userOther = UserCardBinding.bind(require(root, R.id.userOther));
    }

    /**
     * Looks a view up under root and, if the layout lacks it, throws at construction with the id's
     * resource name rather than leaving a null field.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setViewModel(@Nullable MeetingEditViewModel viewModel) {
        this.mViewModel = viewModel;
        // The titleBound flag installs the listeners only for the first non-null model. Later
        // calls only replace mViewModel, which the text watcher reads, while the observer stays on
        // the first model's title.
        if (viewModel != null && !titleBound) {
            titleBound = true;
            // Two-way binding of the name input and viewModel.title (android:text="@={viewModel.title}").
            // The observer is attached only while the root view is attached to a window.
            final androidx.lifecycle.Observer<String> titleObserver = title -> {
                String shown = conversationNameText.getText() == null ? "" : conversationNameText.getText().toString();
                String value = title == null ? "" : title;
                // Writing only when the text differs keeps setText from firing afterTextChanged
                // again and from moving the cursor while the user types. A null title shows as an
                // empty field.
                if (!shown.equals(value)) conversationNameText.setText(value);
            };
            getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { viewModel.getTitle().observeForever(titleObserver); }
                @Override public void onViewDetachedFromWindow(View v) { viewModel.getTitle().removeObserver(titleObserver); }
            });
            // The attach callback fires only on a later attach, so a root that is already in a
            // window starts observing here.
            if (getRoot().isAttachedToWindow()) viewModel.getTitle().observeForever(titleObserver);
            conversationNameText.addTextChangedListener(new android.text.TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(android.text.Editable s) {
                    MeetingEditViewModel vm = mViewModel;
                    // The equality check ends the round trip: typing "Team" sets the title once,
                    // then the observer finds the field already showing "Team" and leaves it. A
                    // null title with an empty field counts as different, so the title becomes "".
                    if (vm != null && !s.toString().equals(vm.getTitle().getValue())) vm.getTitle().setValue(s.toString());
                }
            });
        }
    }

    private boolean titleBound;

    @Nullable
    public MeetingEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled here; the view model arrives only through setViewModel.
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
    public static CheckInSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding for this layout and attaches the new root to root
        // only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_general_settings, root, attachToRoot);
    }

    @NonNull
    public static CheckInSettingsBinding bind(@NonNull View view) {
        // Binds with no DataBindingComponent.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_general_settings.
     */
    @NonNull
    public static CheckInSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new CheckInSettingsBinding(component, view);
    }
}
