/*
 * Binds a CreateCheckInViewModel to the views of a check-in creation step in both directions. In
 * b, nine e42 values and two plain error strings are read from the model and passed, each with its
 * target view, to xj3.b, g10.a or setVisibility. Eight listener objects copy edits from those same
 * views back into the same model values. A long bit mask connects the entry points: k turns a
 * change on local field n into bit 1<<n, onModelChanged sets 0x200 and h sets 0x400. b then takes
 * and clears the mask and refreshes only the sections whose masks it hits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckInCreateBindingImpl extends FragmentCreateCheckInsStep3Binding {

    /**
     * Gives each layout view id listed here its own fixed binding index, from 13 to 62, with no
     * index shared between two ids.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.nestedScrollView, 13);
        viewIndexById.put(R.id.constraintLayout, 14);
        viewIndexById.put(R.id.textViewFirstMeeting, 15);
        viewIndexById.put(R.id.textViewStartDate, 16);
        viewIndexById.put(R.id.textViewStartTime, 17);
        viewIndexById.put(R.id.textViewEndDate, 18);
        viewIndexById.put(R.id.textViewEndTime, 19);
        viewIndexById.put(R.id.textViewMeetingTimezone, 20);
        viewIndexById.put(R.id.textViewMeetingTimezoneValue, 21);
        viewIndexById.put(R.id.textViewMeetingLocation, 22);
        viewIndexById.put(R.id.textInputLayoutMeetingLocation, 23);
        viewIndexById.put(R.id.textViewMeetingFrequency, 24);
        viewIndexById.put(R.id.chip_group, 25);
        viewIndexById.put(R.id.chipAsNeeded, 26);
        viewIndexById.put(R.id.chipWeekly, 27);
        viewIndexById.put(R.id.chipMonthly, 28);
        viewIndexById.put(R.id.textViewLockedAsNeeded, 29);
        viewIndexById.put(R.id.constraintLayoutWeekly, 30);
        viewIndexById.put(R.id.textViewForEvery, 31);
        viewIndexById.put(R.id.textViewForEveryTitle, 32);
        viewIndexById.put(R.id.textViewForEveryValue, 33);
        viewIndexById.put(R.id.textViewLockedForEvery, 34);
        viewIndexById.put(R.id.separator1, 35);
        viewIndexById.put(R.id.textViewOnDay, 36);
        viewIndexById.put(R.id.textViewOnDayValue, 37);
        viewIndexById.put(R.id.separator2, 38);
        viewIndexById.put(R.id.textViewEnd, 39);
        viewIndexById.put(R.id.textViewEndSelector, 40);
        viewIndexById.put(R.id.textInputLayoutEndAfterValue, 41);
        viewIndexById.put(R.id.constraintLayoutMonthly, 42);
        viewIndexById.put(R.id.textViewForEveryM, 43);
        viewIndexById.put(R.id.textViewForEveryTitleM, 44);
        viewIndexById.put(R.id.textViewForEveryValueM, 45);
        viewIndexById.put(R.id.textViewLockedForEveryM, 46);
        viewIndexById.put(R.id.separator1M, 47);
        viewIndexById.put(R.id.radioButtonOnDay, 48);
        viewIndexById.put(R.id.textViewOnDayValueM, 49);
        viewIndexById.put(R.id.separator2M, 50);
        viewIndexById.put(R.id.radioButtonOnThe, 51);
        viewIndexById.put(R.id.textViewOnTheValue1, 52);
        viewIndexById.put(R.id.textViewOnTheValue2, 53);
        viewIndexById.put(R.id.separator3M, 54);
        viewIndexById.put(R.id.textViewEndM, 55);
        viewIndexById.put(R.id.textViewEndSelectorM, 56);
        viewIndexById.put(R.id.textInputLayoutEndAfterValueM, 57);
        viewIndexById.put(R.id.barrier, 58);
        viewIndexById.put(R.id.barrierBottom, 59);
        viewIndexById.put(R.id.layoutBottom, 60);
        viewIndexById.put(R.id.buttonPrevious, 61);
        viewIndexById.put(R.id.buttonNext, 62);
    }

    /**
     * Pending-work bits, which this class reads and writes only inside synchronized(this). Bits
     * 0x1 to 0x100 stand for model fields 0 to 8 in the order of k's cases, 0x200 for a newly set
     * model and 0x400 for a full invalidation. Each section mask in b is one field bit plus 0x600,
     * e.g. 1538 = 0x400 | 0x200 | 0x2. So a model swap or full invalidation refreshes every
     * section, while one field change refreshes only its own. 1536 alone is the section for the
     * two error strings.
     */
    public long dirtyFlags;

    /**
     * Writes what xj3.a returns for labelText09 into model.startTimeValue, the value b shows in
     * labelText09.
     */
    public MeetingLocationTextListener meetingLocationListener = new MeetingLocationTextListener(this);

    /**
     * Same pattern: labelText32 into endTimeValue, shown back in labelText32.
     */
    public EndAfterTextListener endAfterListener = new EndAfterTextListener(this);

    /**
     * labelText30 into startDateValue, shown back in labelText30.
     */
    public FrequencyTextListener frequencyListener = new FrequencyTextListener(this);

    /**
     * descriptionInput into selectedRecurrenceNameValue, which titleInput and descriptionInput
     * both show.
     */
    public StartTimeTextListener startTimeListener = new StartTimeTextListener(this);

    /**
     * labelText02 into endDateValue, shown back in labelText02.
     */
    public EndTimeTextListener endTimeListener = new EndTimeTextListener(this);

    /**
     * dateInput into selectedRecurrenceValue, shown back in dateInput.
     */
    public EndDateTextListener endDateListener = new EndDateTextListener(this);

    /**
     * completedCheckBox's checked state into isRecurring, which b hands back with the checkbox to
     * g10.a.
     */
    public RecurringCheckedListener recurringCheckedListener = new RecurringCheckedListener(this);

    /**
     * titleInput into selectedRecurrenceNameValue, the same target as startTimeListener, so
     * whichever of the two runs last sets the value.
     */
    public StartDateTextListener startDateListener = new StartDateTextListener(this);

    /**
     * Works in two phases. The first reads each needed model value into a local. The second
     * repeats the same masks to hand those locals to the views, so a view is touched only when its
     * value was read in this pass. The listener section is the exception, since it reads nothing
     * from the model.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        // Takes and zeroes the pending bits in one locked step. Bits set by a change that arrives
        // while b is running stay in the field for the next pass instead of being wiped
        // afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model reference is read once and every section uses this local. With a null model
        // each e42 local stays null, so the String values handed to the views below are null.
        CreateCheckInViewModel model = this.model;
        Object selectedRecurrenceValue = null;
        String endTimeValue = null;
        String endDateValue = null;
        boolean setActive = false;
        String startDateValue = null;
        int visibleInvalidDate = 0;
        String frequencyValue = null;
        String startTimeValue = null;
        String selectedRecurrenceNameValue = null;
        String invalidStartTimeError = null;
        String invalidEndTimeError = null;

        // 2047 is 0x7FF, the OR of every section mask. When none of these bits is set, all reads
        // are skipped and every view-side check below fails as well.
        if ((dirtyFlags & 2047L) != 0) {
            if ((dirtyFlags & 1537L) != 0) {
                e42 modelSelectedRecurrenceValue = null;
                if (model != null) {
                    // read model.selectedRecurrenceValue
                    modelSelectedRecurrenceValue = model.selectedRecurrenceValue;
                }
                // The index given to r matches the localFieldId that k routes to this field's bit,
                // here 0 and bit 0x1. The other sections follow the same numbering up to 8.
                r(0, modelSelectedRecurrenceValue);
                if (modelSelectedRecurrenceValue != null) {
                    selectedRecurrenceValue = modelSelectedRecurrenceValue.getValue();
                }
            }
            // Example: if only endTimeValue changed, k(1, obj, 0) leaves the mask at 0x2. Both 0x2
            // & 2047 and 0x2 & 1538 are non-zero, but every other section mask misses 0x2. So only
            // endTimeValue is read, and only labelText32 is refreshed below.
            if ((dirtyFlags & 1538L) != 0) {
                e42<String> modelEndTimeValue = null;
                if (model != null) {
                    // read model.endTimeValue
                    modelEndTimeValue = model.endTimeValue;
                }
                r(1, modelEndTimeValue);
                if (modelEndTimeValue != null) {
                    endTimeValue = modelEndTimeValue.getValue();
                }
            }
            if ((dirtyFlags & 1540L) != 0) {
                e42<String> modelEndDateValue = null;
                if (model != null) {
                    // read model.endDateValue
                    modelEndDateValue = model.endDateValue;
                }
                r(2, modelEndDateValue);
                if (modelEndDateValue != null) {
                    endDateValue = modelEndDateValue.getValue();
                }
            }
            if ((dirtyFlags & 1544L) != 0) {
                e42<Boolean> modelIsRecurring = null;
                if (model != null) {
                    // read model.isRecurring
                    modelIsRecurring = model.isRecurring;
                }
                r(3, modelIsRecurring);
                setActive = vA3.n(modelIsRecurring != null ? modelIsRecurring.getValue() : null);
            }
            if ((dirtyFlags & 1552L) != 0) {
                e42<String> modelStartDateValue = null;
                if (model != null) {
                    // read model.startDateValue
                    modelStartDateValue = model.startDateValue;
                }
                r(4, modelStartDateValue);
                if (modelStartDateValue != null) {
                    startDateValue = modelStartDateValue.getValue();
                }
            }
            if ((dirtyFlags & 1568L) != 0) {
                e42<Boolean> modelInavlidDateRange = null;
                if (model != null) {
                    // read model.inavlidDateRange
                    modelInavlidDateRange = model.inavlidDateRange;
                }
                r(5, modelInavlidDateRange);
                boolean invalidDateRange = vA3.n(modelInavlidDateRange != null ? modelInavlidDateRange.getValue() : null);
                if ((dirtyFlags & 1568L) != 0) {
                    if (invalidDateRange) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                // the time error texts are only shown while the date range is invalid
                visibleInvalidDate = (invalidDateRange) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 1600L) != 0) {
                e42<String> modelFrequencyName = null;
                if (model != null) {
                    // read model.frequencyName
                    modelFrequencyName = model.frequencyName;
                }
                r(6, modelFrequencyName);
                if (modelFrequencyName != null) {
                    frequencyValue = modelFrequencyName.getValue();
                }
            }
            if ((dirtyFlags & 1664L) != 0) {
                e42<String> modelStartTimeValue = null;
                if (model != null) {
                    // read model.startTimeValue
                    modelStartTimeValue = model.startTimeValue;
                }
                r(7, modelStartTimeValue);
                if (modelStartTimeValue != null) {
                    startTimeValue = modelStartTimeValue.getValue();
                }
            }
            if ((dirtyFlags & 1792L) != 0) {
                e42<String> modelSelectedRecurrenceNameValue = null;
                if (model != null) {
                    // read model.selectedRecurrenceNameValue
                    modelSelectedRecurrenceNameValue = model.selectedRecurrenceNameValue;
                }
                r(8, modelSelectedRecurrenceNameValue);
                if (modelSelectedRecurrenceNameValue != null) {
                    selectedRecurrenceNameValue = modelSelectedRecurrenceNameValue.getValue();
                }
            }
            // invalidStartTimeError and invalidEndTimeError are plain fields with no field bit of
            // their own. They are re-read only on a model swap or full invalidation (0x600), so
            // changing them alone leaves headerText and subheaderText as they were until then.
            if ((dirtyFlags & 1536L) != 0 && model != null) {
                invalidEndTimeError = model.invalidEndTimeError;
                invalidStartTimeError = model.invalidStartTimeError;
            }
        }
        if ((dirtyFlags & 1544L) != 0) {
            g10.a(this.completedCheckBox, setActive);
        }
        // Listeners go to g10.b and xj3.c only on a full invalidation (0x400), not on a model
        // swap. A new model needs no new hand-over, because each listener reads binding.model at
        // the moment it runs.
        if ((dirtyFlags & 1024L) != 0) {
            g10.b(this.completedCheckBox, recurringCheckedListener);
            xj3.c(this.titleInput, startDateListener);
            xj3.c(this.descriptionInput, startTimeListener);
            xj3.c(this.dateInput, endDateListener);
            xj3.c(this.labelText02, endTimeListener);
            xj3.c(this.labelText09, meetingLocationListener);
            xj3.c(this.labelText30, frequencyListener);
            xj3.c(this.labelText32, endAfterListener);
        }
        // Both inputs show the one shared value that both of their listeners write into.
        if ((dirtyFlags & 1792L) != 0) {
            xj3.b(this.titleInput, selectedRecurrenceNameValue);
            xj3.b(this.descriptionInput, selectedRecurrenceNameValue);
        }
        if ((dirtyFlags & 1537L) != 0) {
            // The cast requires selectedRecurrenceValue to hold a CharSequence or null;
            // EndDateTextListener writes a String into it.
            xj3.b(this.dateInput, (CharSequence) selectedRecurrenceValue);
        }
        if ((dirtyFlags & 1536L) != 0) {
            xj3.b(this.headerText, invalidStartTimeError);
            xj3.b(this.subheaderText, invalidEndTimeError);
        }
        if ((dirtyFlags & 1568L) != 0) {
            this.headerText.setVisibility(visibleInvalidDate);
            this.subheaderText.setVisibility(visibleInvalidDate);
        }
        if ((dirtyFlags & 1540L) != 0) {
            xj3.b(this.labelText02, endDateValue);
        }
        // frequencyName has no listener, so labelText04 and labelText05 only display it.
        if ((dirtyFlags & 1600L) != 0) {
            xj3.b(this.labelText04, frequencyValue);
            xj3.b(this.labelText05, frequencyValue);
        }
        if ((dirtyFlags & 1664L) != 0) {
            xj3.b(this.labelText09, startTimeValue);
        }
        if ((dirtyFlags & 1552L) != 0) {
            xj3.b(this.labelText30, startDateValue);
        }
        if ((dirtyFlags & 1538L) != 0) {
            xj3.b(this.labelText32, endTimeValue);
        }
    }

    /**
     * Any set bit counts as pending, including 0x200 and 0x400, and it is checked under the same
     * lock b uses.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so pending field bits are dropped. Nothing is lost, because 0x400
     * is in every section mask: 1024 & 1537 and 1024 & 1792 are both non-zero. The next b
     * therefore re-reads everything and hands the listeners over again.
     */
    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        m();
    }

    /**
     * Routes local field ids 0 to 8 to the handler that sets bit 1<<id; any other id returns
     * false. Each handler sets its bit only for fieldId 0 and returns false for any other fieldId,
     * leaving the mask untouched.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedRecurrenceValue((e42) object, fieldId);
            case 1 :
                return onChangeModelEndTimeValue((e42) object, fieldId);
            case 2 :
                return onChangeModelEndDateValue((e42) object, fieldId);
            case 3 :
                return onChangeModelIsRecurring((e42) object, fieldId);
            case 4 :
                return onChangeModelStartDateValue((e42) object, fieldId);
            case 5 :
                return onChangeModelInavlidDateRange((e42) object, fieldId);
            case 6 :
                return onChangeModelFrequencyName((e42) object, fieldId);
            case 7 :
                return onChangeModelStartTimeValue((e42) object, fieldId);
            case 8 :
                return onChangeModelSelectedRecurrenceNameValue((e42) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds mask 1537, selectedRecurrenceValue into dateInput. The e42 argument is ignored
     * here and in the other handlers; only the bit matters.
     */
    private boolean onChangeModelSelectedRecurrenceValue(e42 ModelSelectedRecurrenceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 1538, endTimeValue into labelText32.
     */
    private boolean onChangeModelEndTimeValue(e42 ModelEndTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 1540, endDateValue into labelText02.
     */
    private boolean onChangeModelEndDateValue(e42 ModelEndDateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 1544, isRecurring into completedCheckBox.
     */
    private boolean onChangeModelIsRecurring(e42 ModelIsRecurring, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 1552, startDateValue into labelText30.
     */
    private boolean onChangeModelStartDateValue(e42 ModelStartDateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 1568, inavlidDateRange into the visibility of headerText and
     * subheaderText.
     */
    private boolean onChangeModelInavlidDateRange(e42 ModelInavlidDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 1600, frequencyName into labelText04 and labelText05.
     */
    private boolean onChangeModelFrequencyName(e42 ModelFrequencyName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 1664, startTimeValue into labelText09.
     */
    private boolean onChangeModelStartTimeValue(e42 ModelStartTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 1792, selectedRecurrenceNameValue into titleInput and descriptionInput.
     */
    private boolean onChangeModelSelectedRecurrenceNameValue(e42 ModelSelectedRecurrenceNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 90, the id onModelChanged reports through notifyPropertyChanged,
     * and the value must be a CreateCheckInViewModel or null. Any other id returns false with
     * nothing changed.
     */
    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            onModelChanged((CreateCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x200, so the next b reads the new reference. Because 0x200
     * is in every section mask, all model values and both error strings are re-read. A null model
     * is accepted, and b then hands null strings to the views.
     */
    @Override
    public final void onModelChanged(CreateCheckInViewModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(90);
        super.m();
    }

    /**
     * Passes every view straight to FragmentCreateCheckInsStep3Binding without touching
     * dirtyFlags. The mask stays 0, and nothing is pending until h, onModelChanged or a field
     * change sets bits. The listener fields are initialised only after super returns.
     */
    public CheckInCreateBindingImpl(Sh0 bindingComponent, View root, MaterialButton buttonPrevious, MaterialButton buttonNext, MaterialCheckBox completedCheckBox, Chip chipAsNeeded, Chip chipWeekly, Chip chipMonthly, ConstraintLayout constraintLayout, ConstraintLayout constraintLayoutWeekly, ConstraintLayout constraintLayoutMonthly, RadioButton radioButtonOnDay, RadioButton radioButtonOnThe, View separator1, View separator2, View separator1M, View separator2M, View separator3M, TextInputEditText titleInput, TextInputEditText descriptionInput, TextInputEditText dateInput, TextInputLayout textInputLayoutEndAfterValue, TextInputLayout textInputLayoutEndAfterValueM, AppCompatTextView textViewFirstMeeting, AppCompatTextView textViewStartDate, AppCompatTextView textViewStartTime, AppCompatTextView textViewEndDate, AppCompatTextView textViewEndTime, AppCompatTextView textViewMeetingTimezone, AppCompatTextView textViewMeetingTimezoneValue, AppCompatTextView textViewMeetingLocation, AppCompatTextView textViewMeetingFrequency, AppCompatTextView textViewLockedAsNeeded, AppCompatTextView textViewForEvery, AppCompatTextView textViewForEveryTitle, AppCompatTextView textViewForEveryValue, AppCompatTextView textViewLockedForEvery, AppCompatTextView textViewOnDay, AppCompatTextView textViewOnDayValue, AppCompatTextView textViewEnd, AppCompatTextView textViewEndSelector, AppCompatTextView textViewForEveryM, AppCompatTextView textViewForEveryTitleM, AppCompatTextView textViewForEveryValueM, AppCompatTextView textViewLockedForEveryM, AppCompatTextView textViewOnDayValueM, AppCompatTextView textViewOnTheValue1, AppCompatTextView textViewOnTheValue2, AppCompatTextView textViewEndM, AppCompatTextView textViewEndSelectorM, AppCompatTextView headerText, AppCompatTextView subheaderText, AppCompatTextView labelText02, AppCompatTextView labelText04, AppCompatTextView labelText05, AppCompatTextView labelText09, AppCompatTextView labelText30, AppCompatTextView labelText32) {
        super(bindingComponent, root, buttonPrevious, buttonNext, completedCheckBox, chipAsNeeded, chipWeekly, chipMonthly, constraintLayout, constraintLayoutWeekly, constraintLayoutMonthly, radioButtonOnDay, radioButtonOnThe, separator1, separator2, separator1M, separator2M, separator3M, titleInput, descriptionInput, dateInput, textInputLayoutEndAfterValue, textInputLayoutEndAfterValueM, textViewFirstMeeting, textViewStartDate, textViewStartTime, textViewEndDate, textViewEndTime, textViewMeetingTimezone, textViewMeetingTimezoneValue, textViewMeetingLocation, textViewMeetingFrequency, textViewLockedAsNeeded, textViewForEvery, textViewForEveryTitle, textViewForEveryValue, textViewLockedForEvery, textViewOnDay, textViewOnDayValue, textViewEnd, textViewEndSelector, textViewForEveryM, textViewForEveryTitleM, textViewForEveryValueM, textViewLockedForEveryM, textViewOnDayValueM, textViewOnTheValue1, textViewOnTheValue2, textViewEndM, textViewEndSelectorM, headerText, subheaderText, labelText02, labelText04, labelText05, labelText09, labelText30, labelText32);
    }
}
