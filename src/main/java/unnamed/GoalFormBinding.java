/*
 * Keeps a goal form's views and a GoalViewModel in step both ways. executeBindings copies the view
 * model's twelve live data values into the switch, check box, eight text fields, a visibility view
 * and a selected-item label, while the InverseBindingListeners copy user edits back into the
 * matching MutableLiveData. The shared mDirtyFlags word records what needs refreshing:
 * setViewModel, the live data callbacks and invalidateAll set bits under the instance lock, and
 * executeBindings takes and clears them, then updates only the views whose bits are set. The
 * constructor ends with invalidateAll so the first pass attaches the listeners and reads every
 * value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.goals.SelectionModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GoalFormBinding extends CreateUpdateTaskTargetBinding  {

    /**
     * Maps the ids of layout views that have no binding expression to fixed slots 13 to 41 of the
     * array mapBindings fills; the private constructor reads each slot back by that index, so an
     * id moved here must also move in the cast list there.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.guidelineLeft, 13);
        viewIdToIndex.put(R.id.guidelineRight, 14);
        viewIdToIndex.put(R.id.nestedScrollView, 15);
        viewIdToIndex.put(R.id.textViewDescription, 16);
        viewIdToIndex.put(R.id.textInputLayoutDescription, 17);
        viewIdToIndex.put(R.id.textViewStartDate, 18);
        viewIdToIndex.put(R.id.viewDash, 19);
        viewIdToIndex.put(R.id.groupStartDate, 20);
        viewIdToIndex.put(R.id.textViewDueDate, 21);
        viewIdToIndex.put(R.id.groupDueDate, 22);
        viewIdToIndex.put(R.id.barrierDate, 23);
        viewIdToIndex.put(R.id.textViewWeight, 24);
        viewIdToIndex.put(R.id.textInputLayoutWeight, 25);
        viewIdToIndex.put(R.id.groupWeight, 26);
        viewIdToIndex.put(R.id.viewSeparator, 27);
        viewIdToIndex.put(R.id.textViewType, 28);
        viewIdToIndex.put(R.id.textViewStartValue, 29);
        viewIdToIndex.put(R.id.textInputLayoutStartValue, 30);
        viewIdToIndex.put(R.id.textViewThreshold, 31);
        viewIdToIndex.put(R.id.textInputLayoutThreshold, 32);
        viewIdToIndex.put(R.id.textViewTarget, 33);
        viewIdToIndex.put(R.id.textInputLayoutTarget, 34);
        viewIdToIndex.put(R.id.textViewStretch, 35);
        viewIdToIndex.put(R.id.textInputLayoutStretch, 36);
        viewIdToIndex.put(R.id.textViewAlignToTargets, 37);
        viewIdToIndex.put(R.id.textViewAlignToTargetsValue, 38);
        viewIdToIndex.put(R.id.dummy, 39);
        viewIdToIndex.put(R.id.layoutBottom, 40);
        viewIdToIndex.put(R.id.buttonDone, 41);
    }
    /**
     * Pending-refresh bits: bit n (1 << n) for live data slot n from 0 to 11, 0x1000 for a
     * replaced view model and 0x2000 for a full refresh. For example, a title change sets 0x40,
     * and executeBindings then refreshes only the fifth text field, whose guard is 0x3040.
     */
    public long mDirtyFlags;
    /**
     * Copies the switch's checked state into isValidLiveData after a toggle; the same live data
     * feeds the switch back in executeBindings under bit 0x1. With no view model or a null live
     * data the toggle is not stored anywhere.
     */
    public final InverseBindingListener switchChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean callbackArg_0 = switchView.isChecked();
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                // The flag is true exactly when a view model is bound, and it alone gates the
                // write below.
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.Boolean> viewModelIsValidLiveData = localViewModel.isValidLiveData;
                if (viewModelIsValidLiveData != null) {
                    // MutableLiveData.setValue throws when called off the main thread, so this
                    // listener must only be triggered from UI events.
                    viewModelIsValidLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the check box's checked state into isLoadingLiveData, which in turn drives the check
     * box in executeBindings under bit 0x80.
     */
    public final InverseBindingListener checkBoxChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean callbackArg_0 = checkBox.isChecked();
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.Boolean> viewModelIsLoadingLiveData = localViewModel.isLoadingLiveData;
                if (viewModelIsLoadingLiveData != null) {
                    // A null live data leaves the toggle unrecorded while the check box still
                    // shows the new state.
                    viewModelIsLoadingLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the first text field into unitLiveData on each text change; executeBindings reads the
     * same live data back into this field under bit 0x200.
     */
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the whole current text as a String, so each keystroke writes the full text
            // rather than the changed part.
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelUnitLiveData = localViewModel.unitLiveData;
                if (viewModelUnitLiveData != null) {
                    // If the written value is later pushed back into this field,
                    // TextViewBindingAdapter.setText finds the text equal and leaves the field and
                    // its cursor alone.
                    viewModelUnitLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the second text field into hintLiveData; executeBindings refreshes this field from it
     * under bit 0x100.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelHintLiveData = localViewModel.hintLiveData;
                if (viewModelHintLiveData != null) {
                    viewModelHintLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the third text field into errorLiveData; executeBindings refreshes this field from it
     * under bit 0x2.
     */
    public final InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelErrorLiveData = localViewModel.errorLiveData;
                if (viewModelErrorLiveData != null) {
                    viewModelErrorLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the fourth text field into valueLiveData; executeBindings refreshes this field from
     * it under bit 0x400.
     */
    public final InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fourthTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelValueLiveData = localViewModel.valueLiveData;
                if (viewModelValueLiveData != null) {
                    viewModelValueLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the fifth text field into titleLiveData; executeBindings refreshes this field from it
     * under bit 0x40.
     */
    public final InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fifthTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelTitleLiveData = localViewModel.titleLiveData;
                if (viewModelTitleLiveData != null) {
                    viewModelTitleLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the sixth text field into startDateLiveData; executeBindings refreshes this field
     * from it under bit 0x20.
     */
    public final InverseBindingListener sixthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sixthTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelStartDateLiveData = localViewModel.startDateLiveData;
                if (viewModelStartDateLiveData != null) {
                    viewModelStartDateLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the seventh text field into descriptionLiveData; executeBindings refreshes this field
     * from it under bit 0x4.
     */
    public final InverseBindingListener seventhTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(seventhTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelDescriptionLiveData = localViewModel.descriptionLiveData;
                if (viewModelDescriptionLiveData != null) {
                    viewModelDescriptionLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the eighth text field into subtitleLiveData; executeBindings refreshes this field
     * from it under bit 0x10.
     */
    public final InverseBindingListener eighthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(eighthTextField);
            GoalViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (localViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull)
            {
                MutableLiveData<java.lang.String> viewModelSubtitleLiveData = localViewModel.subtitleLiveData;
                if (viewModelSubtitleLiveData != null) {
                    viewModelSubtitleLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Sizes the bindings array at 42, one past the highest slot 41 in viewIdToIndex, and lets
     * mapBindings walk the view tree from root to fill it.
     */
    public GoalFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, viewIdToIndex));
    }
    /**
     * Each slot is cast to the view type the matching superclass parameter expects, so a slot
     * holding another view type fails here with ClassCastException; argument order follows the
     * superclass constructor, not the slot numbers.
     */
    private GoalFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[27]
            );
        // Every bit is set while the fields are wired; invalidateAll at the end of this
        // constructor replaces the value with 0x2000.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings matched to locate each bound view, including the root layout
        // in slot 0.
        this.switchView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.firstTextField.setTag(null);
        this.secondTextField.setTag(null);
        this.thirdTextField.setTag(null);
        this.fourthTextField.setTag(null);
        this.fifthTextField.setTag(null);
        this.sixthTextField.setTag(null);
        this.visibilityView.setTag(null);
        this.seventhTextField.setTag(null);
        this.eighthTextField.setTag(null);
        this.selectedItemView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first pass; its 0x2000 bit satisfies every guard in executeBindings, so
        // all values are read and all listeners attached.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards pending bits, which loses nothing because
                // 0x2000 alone passes every refresh guard; for example 0x3040 & 0x2000 is nonzero.
                mDirtyFlags = 8192L;
        }
        // Asks the base class to run executeBindings later instead of updating the views right
        // away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 90 is the only variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged; a non-null value of another type throws ClassCastException at the
        // cast.
        if (90 == variableId) {
            setViewModel((GoalViewModel) variable);
        }
        else {
            // Other ids are reported as unhandled so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x1000, which every live data guard includes, so the next
     * pass re-reads and re-registers all twelve live data of the new model. With a null model
     * every text becomes null, both checks false and the visibility view GONE.
     */
    @Override
    public final void setViewModel(GoalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its property 90 changed before the views are
        // refreshed.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    // Marks the dirty bit of the live data that reported a change.
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to 11
        // in the same order as the dirty bits; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValidLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedItemLiveData((MutableLiveData<com.zalnovik.learning.models.goals.SelectionModel.Item>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitleLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartDateLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoadingLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHintLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelUnitLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelValueLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShowSavingLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the live data's value itself changed; the helper then sets slot 0's bit 0x1,
     * refreshing the switch, and returns true so the base class schedules a rebind, while any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelIsValidLiveData(MutableLiveData<java.lang.Boolean> ViewModelIsValidLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (errorLiveData) sets 0x2, refreshing the third text field.
     */
    private boolean onChangeViewModelErrorLiveData(MutableLiveData<java.lang.String> ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (descriptionLiveData) sets 0x4, refreshing the seventh text field.
     */
    private boolean onChangeViewModelDescriptionLiveData(MutableLiveData<java.lang.String> ViewModelDescriptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (selectedItemLiveData) sets 0x8, refreshing the selected item's title label.
     */
    private boolean onChangeViewModelSelectedItemLiveData(MutableLiveData<com.zalnovik.learning.models.goals.SelectionModel.Item> ViewModelSelectedItemLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (subtitleLiveData) sets 0x10, refreshing the eighth text field.
     */
    private boolean onChangeViewModelSubtitleLiveData(MutableLiveData<java.lang.String> ViewModelSubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (startDateLiveData) sets 0x20, refreshing the sixth text field.
     */
    private boolean onChangeViewModelStartDateLiveData(MutableLiveData<java.lang.String> ViewModelStartDateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (titleLiveData) sets 0x40, refreshing the fifth text field.
     */
    private boolean onChangeViewModelTitleLiveData(MutableLiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (isLoadingLiveData) sets 0x80, refreshing the check box.
     */
    private boolean onChangeViewModelIsLoadingLiveData(MutableLiveData<java.lang.Boolean> ViewModelIsLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (hintLiveData) sets 0x100, refreshing the second text field.
     */
    private boolean onChangeViewModelHintLiveData(MutableLiveData<java.lang.String> ViewModelHintLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (unitLiveData) sets 0x200, refreshing the first text field.
     */
    private boolean onChangeViewModelUnitLiveData(MutableLiveData<java.lang.String> ViewModelUnitLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (valueLiveData) sets 0x400, refreshing the fourth text field.
     */
    private boolean onChangeViewModelValueLiveData(MutableLiveData<java.lang.String> ViewModelValueLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (showSavingLiveData) sets 0x800, refreshing the visibility view.
     */
    private boolean onChangeViewModelShowSavingLiveData(MutableLiveData<java.lang.Boolean> ViewModelShowSavingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    // Reads the changed live data of the view model and pushes the values into the views.
    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change reported
        // during this pass sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionLiveDataGetValueJavaLangObjectNull = null;
        boolean viewModelIsValidLiveDataJavaLangObjectNullViewModelIsValidJavaLangBooleanFalse = false;
        java.lang.String viewModelHintLiveDataGetValueJavaLangObjectNull = null;
        SelectionModel.Item viewModelSelectedItemLiveDataGetValue = null;
        java.lang.String viewModelValueLiveDataGetValueJavaLangObjectNull = null;
        java.lang.String viewModelUnitLiveDataGetValueJavaLangObjectNull = null;
        java.lang.String viewModelErrorLiveDataGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelStartDateLiveData = null;
        java.lang.String viewModelTitleLiveDataGetValueJavaLangObjectNull = null;
        MutableLiveData<SelectionModel.Item> viewModelSelectedItemLiveData = null;
        java.lang.String viewModelSubtitleLiveDataGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.Boolean> viewModelIsValidLiveData = null;
        MutableLiveData<java.lang.Boolean> viewModelIsLoadingLiveData = null;
        MutableLiveData<java.lang.Boolean> viewModelShowSavingLiveData = null;
        java.lang.String viewModelStartDateLiveDataGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelDescriptionLiveData = null;
        int viewModelShowSavingViewModelShowSavingJavaLangBooleanFalseVisibilityVISIBLEVisibilityGONE = 0;
        MutableLiveData<java.lang.String> viewModelHintLiveData = null;
        MutableLiveData<java.lang.String> viewModelValueLiveData = null;
        MutableLiveData<java.lang.String> viewModelUnitLiveData = null;
        MutableLiveData<java.lang.String> viewModelErrorLiveData = null;
        MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
        boolean viewModelIsLoadingViewModelIsLoadingJavaLangBooleanFalse = false;
        // Read once into a local so a concurrent setViewModel cannot swap the model halfway
        // through the pass.
        GoalViewModel viewModel = this.viewModel;
        java.lang.String viewModelSelectedItemLiveDataGetValueViewModelSelectedItemLiveDataGetValueGetTitleJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelSubtitleLiveData = null;

        // 0x3fff covers the twelve live data bits plus 0x1000 and 0x2000; when none is set, no
        // live data is read at all.
        if ((dirtyFlags & 0x3fffL) != 0) {
        // Each guard combines one live data bit with 0x1000 and 0x2000, so a value is re-read when
        // it changed, when the model was replaced, or on a full refresh.
        if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    viewModelIsValidLiveData = viewModel.isValidLiveData;
                }
                // Observes the current live data in slot 0 and drops any live data observed there
                // before; a null argument only drops it, so a replaced model's old live data stops
                // reporting.
                updateLiveDataRegistration(0, viewModelIsValidLiveData);

                // safeUnbox turns a null model, a null live data or a null value into false.
                viewModelIsValidLiveDataJavaLangObjectNullViewModelIsValidJavaLangBooleanFalse = safeUnbox(viewModelIsValidLiveData != null ? viewModelIsValidLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    viewModelErrorLiveData = viewModel.errorLiveData;
                }
                updateLiveDataRegistration(1, viewModelErrorLiveData);

                if (viewModelErrorLiveData != null) {
                    viewModelErrorLiveDataGetValueJavaLangObjectNull = viewModelErrorLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    viewModelDescriptionLiveData = viewModel.descriptionLiveData;
                }
                updateLiveDataRegistration(2, viewModelDescriptionLiveData);

                if (viewModelDescriptionLiveData != null) {
                    viewModelDescriptionLiveDataGetValueJavaLangObjectNull = viewModelDescriptionLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    viewModelSelectedItemLiveData = viewModel.selectedItemLiveData;
                }
                updateLiveDataRegistration(3, viewModelSelectedItemLiveData);

                if (viewModelSelectedItemLiveData != null) {
                    viewModelSelectedItemLiveDataGetValue = viewModelSelectedItemLiveData.getValue();
                }
                // The title is read only when an item is selected; with no item the label's text
                // is set to null.
                if (viewModelSelectedItemLiveDataGetValue != null) {
                    viewModelSelectedItemLiveDataGetValueViewModelSelectedItemLiveDataGetValueGetTitleJavaLangObjectNull = viewModelSelectedItemLiveDataGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    viewModelSubtitleLiveData = viewModel.subtitleLiveData;
                }
                updateLiveDataRegistration(4, viewModelSubtitleLiveData);

                if (viewModelSubtitleLiveData != null) {
                    viewModelSubtitleLiveDataGetValueJavaLangObjectNull = viewModelSubtitleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    viewModelStartDateLiveData = viewModel.startDateLiveData;
                }
                updateLiveDataRegistration(5, viewModelStartDateLiveData);

                if (viewModelStartDateLiveData != null) {
                    viewModelStartDateLiveDataGetValueJavaLangObjectNull = viewModelStartDateLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    viewModelTitleLiveData = viewModel.titleLiveData;
                }
                updateLiveDataRegistration(6, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    viewModelTitleLiveDataGetValueJavaLangObjectNull = viewModelTitleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    viewModelIsLoadingLiveData = viewModel.isLoadingLiveData;
                }
                updateLiveDataRegistration(7, viewModelIsLoadingLiveData);

                // As with the switch, a missing model, live data or value leaves the check box
                // unchecked.
                viewModelIsLoadingViewModelIsLoadingJavaLangBooleanFalse = safeUnbox(viewModelIsLoadingLiveData != null ? viewModelIsLoadingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    viewModelHintLiveData = viewModel.hintLiveData;
                }
                updateLiveDataRegistration(8, viewModelHintLiveData);

                if (viewModelHintLiveData != null) {
                    viewModelHintLiveDataGetValueJavaLangObjectNull = viewModelHintLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    viewModelUnitLiveData = viewModel.unitLiveData;
                }
                updateLiveDataRegistration(9, viewModelUnitLiveData);

                if (viewModelUnitLiveData != null) {
                    viewModelUnitLiveDataGetValueJavaLangObjectNull = viewModelUnitLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    viewModelValueLiveData = viewModel.valueLiveData;
                }
                updateLiveDataRegistration(10, viewModelValueLiveData);

                if (viewModelValueLiveData != null) {
                    viewModelValueLiveDataGetValueJavaLangObjectNull = viewModelValueLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    viewModelShowSavingLiveData = viewModel.showSavingLiveData;
                }
                updateLiveDataRegistration(11, viewModelShowSavingLiveData);

                boolean viewModelShowSaving = safeUnbox(viewModelShowSavingLiveData != null ? viewModelShowSavingLiveData.getValue() : null);
            if((dirtyFlags & 0x3800L) != 0) {
                if(viewModelShowSaving) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // True shows the view; false or null sets GONE, which also removes it from the
                // layout.
                viewModelShowSavingViewModelShowSavingJavaLangBooleanFalseVisibilityVISIBLEVisibilityGONE = ((viewModelShowSaving) ? (View.VISIBLE) : (View.GONE));
        }
        }
        // All view writes come after all reads and reuse the guards of the reads that produced
        // their values.
        if ((dirtyFlags & 0x3001L) != 0) {

            CompoundBindings.setChecked(this.switchView, viewModelIsValidLiveDataJavaLangObjectNullViewModelIsValidJavaLangBooleanFalse);
        }
        // 0x2000 is set only by invalidateAll, so the listeners are attached on the first pass and
        // on full refreshes, not on a model change; they read the viewModel field at event time
        // and so follow a replaced model anyway.
        if ((dirtyFlags & 0x2000L) != 0) {

            CompoundBindings.setCheckedListener(this.switchView, switchChangeListener);
            CompoundBindings.setCheckedListener(this.checkBox, checkBoxChangeListener);
            // Passing only the change listener installs a watcher that calls it when the text
            // changes; the adapter replaces the watcher it installed before, so repeated full
            // refreshes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.firstTextField, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondTextField, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdTextField, null, null, null, thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthTextField, null, null, null, fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthTextField, null, null, null, fifthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.sixthTextField, null, null, null, sixthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.seventhTextField, null, null, null, seventhTextListener);
            TextViewBindingAdapter.setTextWatcher(this.eighthTextField, null, null, null, eighthTextListener);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Pushes isLoadingLiveData into the check box, the reverse of checkBoxChangeListener.
            CompoundBindings.setChecked(this.checkBox, viewModelIsLoadingViewModelIsLoadingJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // TextViewBindingAdapter.setText skips a write when the new text equals the current
            // one, so echoing a typed value back does not reset the cursor.
            TextViewBindingAdapter.setText(this.firstTextField, viewModelUnitLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.secondTextField, viewModelHintLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.thirdTextField, viewModelErrorLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.fourthTextField, viewModelValueLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.fifthTextField, viewModelTitleLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(this.sixthTextField, viewModelStartDateLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // Applies the VISIBLE or GONE value chosen from showSavingLiveData above.
            this.visibilityView.setVisibility(viewModelShowSavingViewModelShowSavingJavaLangBooleanFalseVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            TextViewBindingAdapter.setText(this.seventhTextField, viewModelDescriptionLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.eighthTextField, viewModelSubtitleLiveDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // Shows the selected item's title, or null text when nothing is selected.
            TextViewBindingAdapter.setText(this.selectedItemView, viewModelSelectedItemLiveDataGetValueViewModelSelectedItemLiveDataGetValueGetTitleJavaLangObjectNull);
        }
    }
}
