/*
 * Keeps the views of a goal form in step with a GoalFormViewModel in both directions, as an
 * Android data binding over a layout of 109 mapped views. Each model LiveData reports changes
 * through onFieldChange, which sets one bit of dirtyFlags per field id. requestRebind later leads
 * to executeBindings, which takes and clears the bits, reads only the fields whose bits are set,
 * and pushes their values into switches, text inputs and group visibility. Six
 * InverseBindingListeners copy switch states and edited text back into the model. The pending
 * state, invalidation, lifecycle owner and execution of an included rich-text editor binding are
 * forwarded alongside this binding's own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.zalnovik.learning.ui.ExpandableLayout;
import com.zalnovik.learning.ui.RichTextEditor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The views, viewModel and includedBinding used throughout are not declared here, so they come
 * from DetailBindingBase; this class supplies the dirty-flag logic, the two-way listeners and the
 * view mapping.
 */
public final class CreateGoalBinding extends DetailBindingBase {
    /**
     * Describes the single include: the view at index 11 hosts the rich_text_editor_button_layout,
     * whose binding occupies index 12. It is built in the static block.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps layout ids to indices 13 through 108 of the mapped-view array, so mapBindings can place
     * views found by their id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listeners, one per two-way bound control. Each is created in the constructor and
     * attached in executeBindings only when bit 4096 is set. Each writes its control's current
     * value into the matching LiveData of whatever viewModel is current at that moment.
     */
    public final InverseBindingListener fourthTextListener;
    public final InverseBindingListener firstCheckedListener;
    public final InverseBindingListener firstTextListener;
    public final InverseBindingListener secondCheckedListener;
    public final InverseBindingListener secondTextListener;
    /**
     * Pending work, guarded by synchronized(this). Bit n, for n from 0 to 10, marks the source
     * observed under field id n; for example, 512 is id 9, the third text. 2048 marks a new view
     * model and 4096 a full invalidation. Every update mask in executeBindings includes 2048 and
     * 4096, so either of those refreshes every bound view.
     */
    public long dirtyFlags;
    public final InverseBindingListener thirdTextListener;

    /**
     * Maps all 109 views of the inflated layout into an array, using the include and id tables
     * from the static block, and hands that array to the private constructor.
     */
    public CreateGoalBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 109, sIncludes,
                sViewsWithIds));
    }

    /**
     * Runs on a rebind request; reads the model's LiveData according to the dirty bits, then
     * writes the results to the views.
     */
    @Override
    public final void executeBindings() {
        // Takes and clears the flags in one locked step. A change reported while this pass runs
        // then sets a fresh bit and is handled by the next pass instead of being wiped out.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoalFormViewModel form = this.viewModel;
        // These defaults are never written to a view, because each write below checks the same
        // mask that computed its value.
        int visibility = 0;
        int secondGroupVisibility = 0;
        int firstGroupVisibility = 0;
        int fourthGroupVisibility = 0;
        int thirdGroupVisibility = 0;
        String thirdText = null;
        String firstText = null;
        String secondText = null;
        boolean secondChecked = false;
        String fourthText = null;
        boolean firstChecked = false;

        //region Computation of dirty flag and some values
        if ((dirtyFlags & 7935) != 0) {
            // 6145 is 4096 + 2048 + 1: field 0 changed, a new model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 6145) != 0) {
                MutableLiveData<Boolean> liveData = form != null ? form.secondGroupVisible : null;
                // Registers this LiveData under field id 0, so its later changes come back through
                // onFieldChange case 0 and set bit 1.
                observe(0, liveData);
                boolean visible = safeUnbox(liveData != null ? liveData.getValue() : null);
                // Records the chosen branch only in the local copy of the flags: 16384 for
                // visible, 8192 for hidden. The field itself was already cleared above.
                dirtyFlags |= visible ? 16384L : 8192L;
                // True gives View.VISIBLE and false gives View.GONE, so a hidden group also gives
                // up its layout space. For example, a LiveData holding false yields GONE.
                visibility = !visible ? View.GONE : View.VISIBLE;
                secondGroupVisibility = visibility;
            }
            // Text fields follow the same pattern. 6146 is bit 2 plus 2048 and 4096, and the text
            // is null when there is no model or no LiveData.
            if ((dirtyFlags & 6146) != 0) {
                MutableLiveData<String> liveData = form != null ? form.firstInputText : null;
                observe(1, liveData);
                firstText = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtyFlags & 6148) != 0) {
                MutableLiveData<String> liveData = form != null ? form.fourthInputText : null;
                observe(2, liveData);
                fourthText = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtyFlags & 6152) != 0) {
                MutableLiveData<String> liveData = form != null ? form.secondInputText : null;
                observe(3, liveData);
                secondText = liveData != null ? liveData.getValue() : null;
            }
            // firstChecked keeps its default of false unless this mask is set, and it is only
            // pushed to the switch under the same mask below.
            if ((dirtyFlags & 6160) != 0) {
                MutableLiveData<Boolean> liveData = form != null ? form.firstSwitchChecked : null;
                observe(4, liveData);
                firstChecked = safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 6176) != 0) {
                MutableLiveData<Boolean> liveData = form != null ? form.secondSwitchChecked : null;
                observe(5, liveData);
                secondChecked = safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            // The fourth and first groups use the bit pairs 262144/131072 and 65536/32768 in the
            // local flags, in the same way as the second group.
            if ((dirtyFlags & 6208) != 0) {
                MutableLiveData<Boolean> liveData = form != null ? form.fourthGroupVisible : null;
                observe(6, liveData);
                boolean visible = safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= visible ? 262144L : 131072L;
                fourthGroupVisibility = !visible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 6272) != 0) {
                MutableLiveData<Boolean> liveData = form != null ? form.firstGroupVisible : null;
                observe(7, liveData);
                boolean visible = safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= visible ? 65536L : 32768L;
                firstGroupVisibility = !visible ? View.GONE : View.VISIBLE;
            }
            // Id 8 is not observed here because it belongs to the included editor. The third text
            // uses id 9 with mask 6656, which is 4096 + 2048 + 512.
            if ((dirtyFlags & 6656) != 0) {
                MutableLiveData<String> liveData = form != null ? form.thirdInputText : null;
                observe(9, liveData);
                thirdText = liveData != null ? liveData.getValue() : null;
            }
            // 7168 is 4096 + 2048 + 1024; 1024 is the bit set by onFieldChange case 10.
            if ((dirtyFlags & 7168) != 0) {
                MutableLiveData<Boolean> liveData = form != null ? form.thirdGroupVisible : null;
                observe(10, liveData);
                boolean visible = safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= visible ? 1048576L : 524288L;
                thirdGroupVisibility = !visible ? View.GONE : View.VISIBLE;
            }
        }
        //endregion

        if ((dirtyFlags & 6160) != 0) {
            CompoundBindings.setChecked(this.firstSwitch, firstChecked);
        }
        // Listeners are attached only on the first binding
        if ((dirtyFlags & 4096) != 0) {
            CompoundBindings.setCheckedListener(this.firstSwitch, this.firstCheckedListener);
            CompoundBindings.setCheckedListener(this.secondSwitch, this.secondCheckedListener);
            // The three null arguments leave the before, on and after text callbacks unset. Only
            // the inverse listener is passed, so every edit reports back to the model.
            TextViewBindingAdapter.setTextWatcher(this.firstTextInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondTextInput, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdTextInput, null, null, null, this.thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthTextInput, null, null, null, this.fourthTextListener);
        }
        if ((dirtyFlags & 6176) != 0) {
            CompoundBindings.setChecked(this.secondSwitch, secondChecked);
        }
        // Text coming from an inverse listener arrives here too. The listener sets the LiveData,
        // onFieldChange sets bit 2, and the next pass writes that text into the same input.
        if ((dirtyFlags & 6146) != 0) {
            TextViewBindingAdapter.setText(this.firstTextInput, firstText);
        }
        if ((dirtyFlags & 6152) != 0) {
            TextViewBindingAdapter.setText(this.secondTextInput, secondText);
        }
        if ((dirtyFlags & 6272) != 0) {
            this.firstGroup.setVisibility(firstGroupVisibility);
        }
        if ((dirtyFlags & 6145) != 0) {
            this.secondGroup.setVisibility(secondGroupVisibility);
        }
        if ((dirtyFlags & 7168) != 0) {
            this.thirdGroup.setVisibility(thirdGroupVisibility);
        }
        if ((dirtyFlags & 6656) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextInput, thirdText);
        }
        if ((dirtyFlags & 6148) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextInput, fourthText);
        }
        if ((dirtyFlags & 6208) != 0) {
            this.fourthGroup.setVisibility(fourthGroupVisibility);
        }

        // Runs the included editor's bindings in the same pass, after this binding's own views;
        // its own flags decide what it updates.
        includedBinding.executeBindingsInternal();
    }

    /**
     * Checks this binding's flags under the lock first, then the included binding. It returns
     * false only when both have nothing pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Assigns rather than ORs: 4096 already selects every update in executeBindings, so any
     * smaller bits still set are covered anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }

        // Invalidates the included editor too, then schedules one rebind for both.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by the field id given to observe in executeBindings, and casts the changed object
     * to that field's type. Ids 0 to 10 each have a handler; any other id returns false. Id 8 is
     * the included editor binding, and the others are model LiveData. For example, a change to the
     * LiveData observed as id 9 reaches onFieldChangeViewModelThirdTextInput and sets bit 512.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int mask, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        if (localFieldId != 8) {
                                            if (localFieldId != 9) {
                                                if (localFieldId != 10) {
                                                    return false;
                                                }
                                                return onFieldChangeViewModelVisibilityThirdDetails((MutableLiveData<Boolean>) object, mask);
                                            }
                                            return onFieldChangeViewModelThirdTextInput((MutableLiveData<String>) object, mask);
                                        }
                                        return onFieldChangeIncludeShareOption((RichTextEditorBinding) object, mask);
                                    }
                                    return onFieldChangeViewModelVisibilityManageSuccessDescriptors((MutableLiveData<Boolean>) object, mask);
                                }
                                return onFieldChangeViewModelVisibilityFourthDetails((MutableLiveData<Boolean>) object, mask);
                            }
                            return onFieldChangeViewModelSecondToggleSwitch((MutableLiveData<Boolean>) object, mask);
                        }
                        return onFieldChangeViewModelFirstToggleSwitch((MutableLiveData<Boolean>) object, mask);
                    }
                    return onFieldChangeViewModelSecondTextInput((MutableLiveData<String>) object, mask);
                }
                return onFieldChangeViewModelFourthTextInput((MutableLiveData<String>) object, mask);
            }
            return onFieldChangeViewModelFirstTextInput((MutableLiveData<String>) object, mask);
        }
        return onFieldChangeViewModelVisibilityFirstDetails((MutableLiveData<Boolean>) object, mask);
    }

    /**
     * Passes the same owner to the included binding, so both bindings observe their LiveData with
     * one owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedBinding.setLifecycleOwner(owner);
    }


    /**
     * 90 is the variable id for the view model, the same id that bindViewModel announces through
     * notifyPropertyChanged. Any other id is not handled here and returns false.
     */
    @Override
    public final boolean setVariable(int vId, Object object) {
        if (vId == 90) {
            bindViewModel((GoalFormViewModel) object);
            return true;
        }

        return false;
    }

    /**
     * Receives the mapped views in the array order set by sIncludes, sViewsWithIds and the
     * layout's bound views, and passes them to the superclass in the order its constructor
     * expects. Each cast must match the view type found at that index, or construction fails with
     * a ClassCastException.
     */
    private CreateGoalBinding(DataBindingComponent bindingComponent, View rootView, Object[] objArr) {
        super(bindingComponent, rootView,
                (AppCompatImageView) objArr[23],
                (AppCompatImageView) objArr[27],
                (AppCompatImageView) objArr[31],
                (MaterialButton) objArr[108],
                (MaterialButton) objArr[61],
                (MaterialButton) objArr[75],
                (MaterialButton) objArr[58],
                (MaterialButton) objArr[70],
                (MaterialButton) objArr[65],

                (ConstraintLayout) objArr[16],
                (ConstraintLayout) objArr[19],
                (ConstraintLayout) objArr[100],
                (ConstraintLayout) objArr[85],
                (ConstraintLayout) objArr[80],

                (ExpandableLayout) objArr[92],

                (Group) objArr[71],
                (Group) objArr[56],
                (Group) objArr[40],
                (Group) objArr[46],
                (Group) objArr[59],
                (Group) objArr[53],
                (Group) objArr[43],
                (Group) objArr[66],
                (Group) objArr[36],
                (Group) objArr[73],
                (Group) objArr[50],

                (Guideline) objArr[13],
                (Guideline) objArr[14],

                (AppCompatImageView) objArr[86],
                (AppCompatImageView) objArr[87],
                (AppCompatImageView) objArr[88],
                (AppCompatImageView) objArr[21],
                (AppCompatImageView) objArr[17],
                (AppCompatImageView) objArr[90],
                (AppCompatImageView) objArr[81],
                (AppCompatImageView) objArr[101],

                (ConstraintLayout) objArr[106],

                (FrameLayout) objArr[22],
                (FrameLayout) objArr[26],
                (FrameLayout) objArr[30],

                (LinearProgressIndicator) objArr[107],

                (AppCompatRadioButton) objArr[96],
                (AppCompatRadioButton) objArr[97],
                (AppCompatRadioButton) objArr[79],
                (AppCompatRadioButton) objArr[78],
                (RadioGroup) objArr[77],
                (RadioGroup) objArr[95],

                (RecyclerView) objArr[68],
                (RecyclerView) objArr[93],
                (RecyclerView) objArr[64],

                (NestedScrollView) objArr[38],
                (RichTextEditorBinding) objArr[12],
                (View) objArr[91],
                (View) objArr[25],
                (View) objArr[29],

                (MaterialSwitch) objArr[10],
                (MaterialSwitch) objArr[9],
                (TextInputEditText) objArr[1],
                (TextInputEditText) objArr[7],
                (TextInputLayout) objArr[35],
                (TextInputLayout) objArr[49],

                (AppCompatTextView) objArr[20],
                (AppCompatTextView) objArr[24],
                (AppCompatTextView) objArr[28],
                (AppCompatTextView) objArr[32],
                (AppCompatTextView) objArr[18],
                (AppCompatTextView) objArr[76],
                (AppCompatTextView) objArr[67],
                (AppCompatTextView) objArr[69],
                (AppCompatTextView) objArr[54],
                (AppCompatTextView) objArr[55],
                (AppCompatTextView) objArr[5],
                (AppCompatTextView) objArr[6],
                (AppCompatTextView) objArr[37],
                (AppCompatTextView) objArr[2],
                (RichTextEditor) objArr[39],
                (AppCompatTextView) objArr[83],
                (AppCompatTextView) objArr[103],
                (AppCompatTextView) objArr[44],
                (AppCompatTextView) objArr[4],
                (AppCompatTextView) objArr[99],
                (AppCompatTextView) objArr[89],
                (AppCompatTextView) objArr[94],
                (AppCompatTextView) objArr[82],
                (AppCompatTextView) objArr[102],
                (AppCompatTextView) objArr[51],
                (AppCompatTextView) objArr[52],
                (AppCompatTextView) objArr[41],
                (AppCompatTextView) objArr[3],
                (AppCompatTextView) objArr[57],
                (AppCompatTextView) objArr[60],
                (AppCompatTextView) objArr[62],
                (AppCompatTextView) objArr[63],
                (AppCompatTextView) objArr[34],
                (AppCompatTextView) objArr[8],
                (AppCompatTextView) objArr[72],
                (AppCompatTextView) objArr[48],
                (View) objArr[42]);

        // Sets every bit while construction runs; invalidateAll at the end replaces this with
        // 4096.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) objArr[0]).setTag(null);
        ((FrameLayout) objArr[11]).setTag(null);

        // When the included editor binding was mapped, it is linked to this binding as its owner.
        if (includedBinding != null) {
            includedBinding.owner = this;
        }

        // Resets the tags of the views this binding writes to, now that mapping has located them.
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.firstTextInput.setTag(null);
        this.secondTextInput.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.thirdGroup.setTag(null);
        this.thirdTextInput.setTag(null);
        this.fourthTextInput.setTag(null);
        this.fourthGroup.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(rootView);

        // Reads the first switch's checked state and stores it in firstSwitchChecked. With no
        // model, or no LiveData on it, the value is dropped.
        this.firstCheckedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean hasChanged = firstSwitch.isChecked();
                GoalFormViewModel form = viewModel;

                if (form != null) {
                    MutableLiveData<Boolean> stateLiveData = form.firstSwitchChecked;

                    if (stateLiveData != null) {
                        stateLiveData.setValue(hasChanged);
                    }
                }
            }
        };
        // Same as the first switch listener, but reads the second switch into secondSwitchChecked.
        this.secondCheckedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean hasChanged = secondSwitch.isChecked();
                GoalFormViewModel form = viewModel;

                if (form != null) {
                    MutableLiveData<Boolean> stateLiveData = form.secondSwitchChecked;

                    if (stateLiveData != null) {
                        stateLiveData.setValue(hasChanged);
                    }
                }
            }
        };
        // Copies the first input's current text, as a String, into firstInputText. Setting that
        // LiveData sends the change through onFieldChange case 1 and back to this input on the
        // next pass.
        this.firstTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String hasChanged = TextViewBindingAdapter.getTextString(firstTextInput);
                GoalFormViewModel form = viewModel;

                if (form != null) {
                    MutableLiveData<String> stateLiveData = form.firstInputText;

                    if (stateLiveData != null) {
                        stateLiveData.setValue(hasChanged);
                    }
                }
            }
        };
        // Same as the first text listener, for the second input and secondInputText (field id 3).
        this.secondTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String hasChanged = TextViewBindingAdapter.getTextString(secondTextInput);
                GoalFormViewModel form = viewModel;

                if (form != null) {
                    MutableLiveData<String> stateLiveData = form.secondInputText;

                    if (stateLiveData != null) {
                        stateLiveData.setValue(hasChanged);
                    }
                }
            }
        };
        // Same as the first text listener, for the third input and thirdInputText (field id 9).
        this.thirdTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String hasChanged = TextViewBindingAdapter.getTextString(thirdTextInput);
                GoalFormViewModel form = viewModel;

                if (form != null) {
                    MutableLiveData<String> stateLiveData = form.thirdInputText;

                    if (stateLiveData != null) {
                        stateLiveData.setValue(hasChanged);
                    }
                }
            }
        };
        // Same as the first text listener, for the fourth input and fourthInputText (field id 2).
        this.fourthTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String hasChanged = TextViewBindingAdapter.getTextString(fourthTextInput);
                GoalFormViewModel form = viewModel;

                if (form != null) {
                    MutableLiveData<String> stateLiveData = form.fourthInputText;

                    if (stateLiveData != null) {
                        stateLiveData.setValue(hasChanged);
                    }
                }
            }
        };

        // Must run last: it sets bit 4096 and requests the first rebind. That pass then attaches
        // the listeners created just above, which must already exist when it runs.
        invalidateAll();
    }

    /**
     * Handles field id 8, the included editor binding. A mask of 0 sets bit 256 and reports a
     * change; any other mask returns false. Bit 256 is outside every update mask in
     * executeBindings, so it only marks this binding as pending.
     */
    private boolean onFieldChangeIncludeShareOption(RichTextEditorBinding binding, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 1, observed as firstInputText. A mask of 0 sets bit 2, which selects the first-text
     * update (mask 6146); other masks return false.
     */
    private boolean onFieldChangeViewModelFirstTextInput(MutableLiveData<String> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 4, observed as firstSwitchChecked. It sets bit 16, read by the first switch update
     * (6160).
     */
    private boolean onFieldChangeViewModelFirstToggleSwitch(MutableLiveData<Boolean> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 2, observed as fourthInputText. It sets bit 4, read by the fourth-text update
     * (6148).
     */
    private boolean onFieldChangeViewModelFourthTextInput(MutableLiveData<String> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 3, observed as secondInputText. It sets bit 8, read by the second-text update
     * (6152).
     */
    private boolean onFieldChangeViewModelSecondTextInput(MutableLiveData<String> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 5, observed as secondSwitchChecked. It sets bit 32, read by the second switch
     * update (6176).
     */
    private boolean onFieldChangeViewModelSecondToggleSwitch(MutableLiveData<Boolean> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 9, observed as thirdInputText. It sets bit 512, read by the third-text update
     * (6656).
     */
    private boolean onFieldChangeViewModelThirdTextInput(MutableLiveData<String> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 0, observed as secondGroupVisible in executeBindings. It sets bit 1, which drives
     * the second group's visibility (6145).
     */
    private boolean onFieldChangeViewModelVisibilityFirstDetails(MutableLiveData<Boolean> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 6, observed as fourthGroupVisible. It sets bit 64, which drives the fourth group's
     * visibility (6208).
     */
    private boolean onFieldChangeViewModelVisibilityFourthDetails(MutableLiveData<Boolean> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 7, observed as firstGroupVisible. It sets bit 128, which drives the first group's
     * visibility (6272).
     */
    private boolean onFieldChangeViewModelVisibilityManageSuccessDescriptors(MutableLiveData<Boolean> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 10, observed as thirdGroupVisible. It sets bit 1024, which drives the third group's
     * visibility (7168).
     */
    private boolean onFieldChangeViewModelVisibilityThirdDetails(MutableLiveData<Boolean> information, int mask) {
        if (mask == 0) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }

            return true;
        }

        return false;
    }

    /**
     * Stores the model, then sets bit 2048, which is part of every update mask. The next pass
     * therefore reads and observes all ten LiveData fields of the new model.
     * notifyPropertyChanged(90) announces the change of variable 90, and requestRebind schedules
     * the pass.
     */
    @Override
    public final void bindViewModel(GoalFormViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    static {

        // Index 11 is the include's container and 12 its root binding; the layout name and
        // R.layout id name what is inflated there.
        IncludedLayouts includedLayouts = new IncludedLayouts(109);
        includedLayouts.setIncludes(11, new String[]{"rich_text_editor_button_layout"}, new int[]{12},
                new int[]{R.layout.rich_text_editor_button_layout});

        sIncludes = includedLayouts;

        // Views found by id get indices 13 to 108. Indices 0 to 12 have no entry, because the
        // root, the bound views and the include are placed by mapBindings through the layout's
        // tags and sIncludes.
        SparseIntArray sparseArray = new SparseIntArray();
        sparseArray.put(R.id.guidelineLeft, 13);
        sparseArray.put(R.id.guidelineRight, 14);
        sparseArray.put(R.id.nestedScrollView, 15);
        sparseArray.put(R.id.constraintLayoutAlignGoal, 16);
        sparseArray.put(R.id.imageViewAlignIcon, 17);
        sparseArray.put(R.id.textViewAlignTitle, 18);
        sparseArray.put(R.id.constraintLayoutAlignGoalHierarchy, 19);
        sparseArray.put(R.id.textViewAlignGoalHierarchy, 20);
        sparseArray.put(R.id.imageViewAlignGoalHierarchy, 21);
        sparseArray.put(R.id.materialCardView1, 22);
        sparseArray.put(R.id.appCompatAlignGoalImageView1, 23);
        sparseArray.put(R.id.textViewAlignGoalTitle1, 24);
        sparseArray.put(R.id.separatorMaterial1, 25);
        sparseArray.put(R.id.materialCardView2, 26);
        sparseArray.put(R.id.appCompatAlignGoalImageView2, 27);
        sparseArray.put(R.id.textViewAlignGoalTitle2, 28);
        sparseArray.put(R.id.separatorMaterial2, 29);
        sparseArray.put(R.id.materialCardView3, 30);
        sparseArray.put(R.id.appCompatAlignGoalImageView3, 31);
        sparseArray.put(R.id.textViewAlignGoalTitle3, 32);
        sparseArray.put(R.id.barrierAlign, 33);
        sparseArray.put(R.id.textViewTitle, 34);
        sparseArray.put(R.id.textInputLayoutTitle, 35);
        sparseArray.put(R.id.groupTitle, 36);
        sparseArray.put(R.id.textViewDescription, 37);
        sparseArray.put(R.id.richTextEditorLayout, 38);
        sparseArray.put(R.id.textViewDescriptionValue, 39);
        sparseArray.put(R.id.groupDescription, 40);
        sparseArray.put(R.id.textViewStartDate, 41);
        sparseArray.put(R.id.viewDash, 42);
        sparseArray.put(R.id.groupStartDate, 43);
        sparseArray.put(R.id.textViewDueDate, 44);
        sparseArray.put(R.id.barrierDateTitles, 45);
        sparseArray.put(R.id.groupDueDate, 46);
        sparseArray.put(R.id.barrierDate, 47);
        sparseArray.put(R.id.textViewWeight, 48);
        sparseArray.put(R.id.textInputLayoutWeight, 49);
        sparseArray.put(R.id.groupWeight, 50);
        sparseArray.put(R.id.textViewPerspective, 51);
        sparseArray.put(R.id.textViewPerspectiveValue, 52);
        sparseArray.put(R.id.groupPerspective, 53);
        sparseArray.put(R.id.textViewCategories, 54);
        sparseArray.put(R.id.textViewCategoriesValue, 55);
        sparseArray.put(R.id.groupCategories, 56);
        sparseArray.put(R.id.textViewSuccessDescriptors, 57);
        sparseArray.put(R.id.buttonManageSuccessDescriptors, 58);
        sparseArray.put(R.id.groupManageSuccessDescriptors, 59);
        sparseArray.put(R.id.textViewTaskAndTarget, 60);
        sparseArray.put(R.id.buttonEditTaskTarget, 61);
        sparseArray.put(R.id.textViewTaskAndTargetTotalWeight, 62);
        sparseArray.put(R.id.textViewTaskAndTargetTotalWeightValue, 63);
        sparseArray.put(R.id.recyclerViewTaskTarget, 64);
        sparseArray.put(R.id.buttonTaskAndTarget, 65);
        sparseArray.put(R.id.groupTaskAndTarget, 66);
        sparseArray.put(R.id.textViewAttachment, 67);
        sparseArray.put(R.id.recyclerViewAttachment, 68);
        sparseArray.put(R.id.textViewAttachmentMessage, 69);
        sparseArray.put(R.id.buttonSelectAttachment, 70);
        sparseArray.put(R.id.groupAttachment, 71);
        sparseArray.put(R.id.textViewVisibility, 72);
        sparseArray.put(R.id.groupVisibility, 73);
        sparseArray.put(R.id.textViewAssignment, 74);
        sparseArray.put(R.id.buttonEditTeamMembers, 75);
        sparseArray.put(R.id.textViewAssignmentValue, 76);
        sparseArray.put(R.id.radioGroupGoalType, 77);
        sparseArray.put(R.id.radioButtonYourself, 78);
        sparseArray.put(R.id.radioButtonYourTeam, 79);
        sparseArray.put(R.id.constraintLayoutSelfUser, 80);
        sparseArray.put(R.id.imageViewProfilePicture, 81);
        sparseArray.put(R.id.textViewName, 82);
        sparseArray.put(R.id.textViewDesignation, 83);
        sparseArray.put(R.id.barrierSelfUser, 84);
        sparseArray.put(R.id.constraintLayoutSelectedTeamMembers, 85);
        sparseArray.put(R.id.imageView1, 86);
        sparseArray.put(R.id.imageView2, 87);
        sparseArray.put(R.id.imageView3, 88);
        sparseArray.put(R.id.textViewMembersSelected, 89);
        sparseArray.put(R.id.imageViewExpandable, 90);
        sparseArray.put(R.id.separator, 91);
        sparseArray.put(R.id.expandableLayout, 92);
        sparseArray.put(R.id.recyclerViewSelectedTeamMembers, 93);
        sparseArray.put(R.id.textViewMoreOptions, 94);
        sparseArray.put(R.id.radioGroupMoreOptions, 95);
        sparseArray.put(R.id.radioButtonSeparateGoal, 96);
        sparseArray.put(R.id.radioButtonSharedGoal, 97);
        sparseArray.put(R.id.barrierMoreOptions, 98);
        sparseArray.put(R.id.textViewManagedBy, 99);
        sparseArray.put(R.id.constraintLayoutManagedBy, 100);
        sparseArray.put(R.id.imageViewProfilePictureManagedBy, 101);
        sparseArray.put(R.id.textViewNameManagedBy, 102);
        sparseArray.put(R.id.textViewDesignationManagedBy, 103);
        sparseArray.put(R.id.imageViewNext, 104);
        sparseArray.put(R.id.barrier, 105);
        sparseArray.put(R.id.layoutBottom, 106);
        sparseArray.put(R.id.progressIndicator, 107);
        sparseArray.put(R.id.buttonCreate, 108);
        sViewsWithIds = sparseArray;
    }
}
