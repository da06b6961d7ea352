/*
 * Connects the meeting schedule form to a MeetingEditViewModel in both directions. A change in one
 * of nine observed LiveData values reaches onFieldChange, which sets that value's bit in
 * dirtyFlags. bindViewModel sets bit 0x200 and invalidateAll sets bit 0x400, and each then
 * requests a rebind. executeBindings takes and clears the flags, re-reads only the flagged values,
 * renews their observation and writes them into the views. In the other direction, the text
 * listeners attached on a full rebind copy user edits back into the same LiveData values, and
 * every access to dirtyFlags holds the binding's own monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MeetingRecurrenceBinding
  extends AbstractFormBinding
{
  /**
   * Maps 53 layout ids to the indexes 13 to 65, one each in listing order; it is filled once, when
   * the class loads.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Inverse listener for the all-day check box. setListeners receives it only on a full rebind
   * (bit 0x400), and only when the check box exists.
   */
  public InverseBindingListener checkedChangeListener;
  /**
   * Guarded by synchronized (this) in every method of this class. A bit set while executeBindings
   * runs is either taken by that pass's snapshot or left for the next pass.
   */
  public long dirtyFlags;
  public InverseBindingListener endDateTextListener;
  public InverseBindingListener endTimeTextListener;
  public InverseBindingListener locationTextListener;
  public InverseBindingListener repeatTextListener;
  public InverseBindingListener startTimeTextListener;
  public InverseBindingListener subjectTextListener;
  public InverseBindingListener titleTextListener;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.nestedScrollView, 13);
    sViewsWithIds.put(R.id.constraintLayout, 14);
    sViewsWithIds.put(R.id.textViewInfo, 15);
    sViewsWithIds.put(R.id.textViewFirstMeeting, 16);
    sViewsWithIds.put(R.id.textViewStartDate, 17);
    sViewsWithIds.put(R.id.textViewStartTime, 18);
    sViewsWithIds.put(R.id.textViewEndDate, 19);
    sViewsWithIds.put(R.id.textViewEndTime, 20);
    sViewsWithIds.put(R.id.textViewMeetingTimezone, 21);
    sViewsWithIds.put(R.id.textViewMeetingTimezoneValue, 22);
    sViewsWithIds.put(R.id.textViewMeetingLocation, 23);
    sViewsWithIds.put(R.id.textInputLayoutMeetingLocation, 24);
    sViewsWithIds.put(R.id.textViewMeetingFrequency, 25);
    sViewsWithIds.put(R.id.chip_group, 26);
    sViewsWithIds.put(R.id.chipAsNeeded, 27);
    sViewsWithIds.put(R.id.chipWeekly, 28);
    sViewsWithIds.put(R.id.chipMonthly, 29);
    sViewsWithIds.put(R.id.textViewLockedAsNeeded, 30);
    sViewsWithIds.put(R.id.constraintLayoutWeekly, 31);
    sViewsWithIds.put(R.id.textViewForEvery, 32);
    sViewsWithIds.put(R.id.textViewForEveryTitle, 33);
    sViewsWithIds.put(R.id.textViewForEveryValue, 34);
    sViewsWithIds.put(R.id.textViewLockedForEvery, 35);
    sViewsWithIds.put(R.id.separator1, 36);
    sViewsWithIds.put(R.id.textViewOnDay, 37);
    sViewsWithIds.put(R.id.textViewOnDayValue, 38);
    sViewsWithIds.put(R.id.separator2, 39);
    sViewsWithIds.put(R.id.textViewEnd, 40);
    sViewsWithIds.put(R.id.textViewEndSelector, 41);
    sViewsWithIds.put(R.id.textInputLayoutEndAfterValue, 42);
    sViewsWithIds.put(R.id.constraintLayoutMonthly, 43);
    sViewsWithIds.put(R.id.textViewForEveryM, 44);
    sViewsWithIds.put(R.id.textViewForEveryTitleM, 45);
    sViewsWithIds.put(R.id.textViewForEveryValueM, 46);
    sViewsWithIds.put(R.id.textViewLockedForEveryM, 47);
    sViewsWithIds.put(R.id.separator1M, 48);
    sViewsWithIds.put(R.id.radioButtonOnDay, 49);
    sViewsWithIds.put(R.id.textViewOnDayValueM, 50);
    sViewsWithIds.put(R.id.separator2M, 51);
    sViewsWithIds.put(R.id.radioButtonOnThe, 52);
    sViewsWithIds.put(R.id.textViewOnTheValue1, 53);
    sViewsWithIds.put(R.id.textViewOnTheValue2, 54);
    sViewsWithIds.put(R.id.separator3M, 55);
    sViewsWithIds.put(R.id.textViewEndM, 56);
    sViewsWithIds.put(R.id.textViewEndSelectorM, 57);
    sViewsWithIds.put(R.id.textInputLayoutEndAfterValueM, 58);
    sViewsWithIds.put(R.id.barrier, 59);
    sViewsWithIds.put(R.id.barrierBottom, 60);
    sViewsWithIds.put(R.id.layoutBottom, 61);
    sViewsWithIds.put(R.id.buttonCancel, 62);
    sViewsWithIds.put(R.id.buttonSave, 63);
    sViewsWithIds.put(R.id.progressBarContainer, 64);
    sViewsWithIds.put(R.id.progressBar, 65);
  }
  
  /**
   * Receives every view already looked up and hands them to the superclass. The listeners created
   * below keep a reference to this binding and read its view fields only when text changes, so
   * they can be built before any pass runs.
   */
  public MeetingRecurrenceBinding(DataBindingComponent paramDataBindingComponent, View paramView, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialCheckBox paramMaterialCheckBox, Chip paramChip1, Chip paramChip2, Chip paramChip3, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, FrameLayout paramFrameLayout, RadioButton paramRadioButton1, RadioButton paramRadioButton2, View paramView1, View paramView2, View paramView3, View paramView4, View paramView5, TextInputEditText paramTextInputEditText1, TextInputEditText paramTextInputEditText2, TextInputEditText paramTextInputEditText3, TextInputLayout paramTextInputLayout1, TextInputLayout paramTextInputLayout2, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6, AppCompatTextView paramAppCompatTextView7, AppCompatTextView paramAppCompatTextView8, AppCompatTextView paramAppCompatTextView9, AppCompatTextView paramAppCompatTextView10, AppCompatTextView paramAppCompatTextView11, AppCompatTextView paramAppCompatTextView12, AppCompatTextView paramAppCompatTextView13, AppCompatTextView paramAppCompatTextView14, AppCompatTextView paramAppCompatTextView15, AppCompatTextView paramAppCompatTextView16, AppCompatTextView paramAppCompatTextView17, AppCompatTextView paramAppCompatTextView18, AppCompatTextView paramAppCompatTextView19, AppCompatTextView paramAppCompatTextView20, AppCompatTextView paramAppCompatTextView21, AppCompatTextView paramAppCompatTextView22, AppCompatTextView paramAppCompatTextView23, AppCompatTextView paramAppCompatTextView24, AppCompatTextView paramAppCompatTextView25, AppCompatTextView paramAppCompatTextView26, AppCompatTextView paramAppCompatTextView27, AppCompatTextView paramAppCompatTextView28, AppCompatTextView paramAppCompatTextView29, AppCompatTextView paramAppCompatTextView30, AppCompatTextView paramAppCompatTextView31, AppCompatTextView paramAppCompatTextView32, AppCompatTextView paramAppCompatTextView33, AppCompatTextView paramAppCompatTextView34, AppCompatTextView paramAppCompatTextView35)
  {
    super(paramDataBindingComponent, paramView, paramMaterialButton1, paramMaterialButton2, paramMaterialCheckBox, paramChip1, paramChip2, paramChip3, paramConstraintLayout1, paramConstraintLayout2, paramConstraintLayout3, paramFrameLayout, paramRadioButton1, paramRadioButton2, paramView1, paramView2, paramView3, paramView4, paramView5, paramTextInputEditText1, paramTextInputEditText2, paramTextInputEditText3, paramTextInputLayout1, paramTextInputLayout2, paramAppCompatTextView1, paramAppCompatTextView2, paramAppCompatTextView3, paramAppCompatTextView4, paramAppCompatTextView5, paramAppCompatTextView6, paramAppCompatTextView7, paramAppCompatTextView8, paramAppCompatTextView9, paramAppCompatTextView10, paramAppCompatTextView11, paramAppCompatTextView12, paramAppCompatTextView13, paramAppCompatTextView14, paramAppCompatTextView15, paramAppCompatTextView16, paramAppCompatTextView17, paramAppCompatTextView18, paramAppCompatTextView19, paramAppCompatTextView20, paramAppCompatTextView21, paramAppCompatTextView22, paramAppCompatTextView23, paramAppCompatTextView24, paramAppCompatTextView25, paramAppCompatTextView26, paramAppCompatTextView27, paramAppCompatTextView28, paramAppCompatTextView29, paramAppCompatTextView30, paramAppCompatTextView31, paramAppCompatTextView32, paramAppCompatTextView33, paramAppCompatTextView34, paramAppCompatTextView35);
    // The two-way bindings' listeners: they write the form's edits back into the view model (executeBindings
    // attaches them on the first full pass).
    titleTextListener = new TitleTextListener(this);
    subjectTextListener = new SubjectTextListener(this);
    locationTextListener = new LocationTextListener(this);
    startTimeTextListener = new ScheduleStartTimeTextListener(this);
    endDateTextListener = new ScheduleEndDateTextListener(this);
    endTimeTextListener = new ScheduleEndTimeTextListener(this);
    repeatTextListener = new RepeatTextListener(this);
  }
  
  /**
   * Binds the schedule form's layout (fragment_meeting_schedule): the views in the order of the constructor's
   * parameters (the layout's ids in alphabetical order within each type). The all-day check box is not in this
   * form (null).
   */
  public MeetingRecurrenceBinding(DataBindingComponent bindingComponent, View root)
  {
    // findViewById returns null for an id absent from the inflated layout, and that null is passed
    // on as the view.
    this(bindingComponent, root,
        root.findViewById(R.id.buttonCancel),
        root.findViewById(R.id.buttonSave),
        null,
        root.findViewById(R.id.chipAsNeeded),
        root.findViewById(R.id.chipMonthly),
        root.findViewById(R.id.chipWeekly),
        root.findViewById(R.id.constraintLayout),
        root.findViewById(R.id.constraintLayoutMonthly),
        root.findViewById(R.id.constraintLayoutWeekly),
        root.findViewById(R.id.progressBarContainer),
        root.findViewById(R.id.radioButtonOnDay),
        root.findViewById(R.id.radioButtonOnThe),
        root.findViewById(R.id.separator1),
        root.findViewById(R.id.separator1M),
        root.findViewById(R.id.separator2),
        root.findViewById(R.id.separator2M),
        root.findViewById(R.id.separator3M),
        root.findViewById(R.id.editTextEndAfterValue),
        root.findViewById(R.id.editTextEndAfterValueM),
        root.findViewById(R.id.editTextMeetingLocation),
        root.findViewById(R.id.textInputLayoutEndAfterValue),
        root.findViewById(R.id.textInputLayoutEndAfterValueM),
        root.findViewById(R.id.errorInvalidEnd),
        root.findViewById(R.id.errorInvalidStart),
        root.findViewById(R.id.textViewEnd),
        root.findViewById(R.id.textViewEndDate),
        root.findViewById(R.id.textViewEndDateValue),
        root.findViewById(R.id.textViewEndM),
        root.findViewById(R.id.textViewEndOnValue),
        root.findViewById(R.id.textViewEndOnValueM),
        root.findViewById(R.id.textViewEndSelector),
        root.findViewById(R.id.textViewEndSelectorM),
        root.findViewById(R.id.textViewEndTime),
        root.findViewById(R.id.textViewEndTimeValue),
        root.findViewById(R.id.textViewFirstMeeting),
        root.findViewById(R.id.textViewForEvery),
        root.findViewById(R.id.textViewForEveryM),
        root.findViewById(R.id.textViewForEveryTitle),
        root.findViewById(R.id.textViewForEveryTitleM),
        root.findViewById(R.id.textViewForEveryValue),
        root.findViewById(R.id.textViewForEveryValueM),
        root.findViewById(R.id.textViewLockedAsNeeded),
        root.findViewById(R.id.textViewLockedForEvery),
        root.findViewById(R.id.textViewLockedForEveryM),
        root.findViewById(R.id.textViewMeetingFrequency),
        root.findViewById(R.id.textViewMeetingLocation),
        root.findViewById(R.id.textViewMeetingTimezone),
        root.findViewById(R.id.textViewMeetingTimezoneValue),
        root.findViewById(R.id.textViewOnDay),
        root.findViewById(R.id.textViewOnDayValue),
        root.findViewById(R.id.textViewOnDayValueM),
        root.findViewById(R.id.textViewOnTheValue1),
        root.findViewById(R.id.textViewOnTheValue2),
        root.findViewById(R.id.textViewStartDate),
        root.findViewById(R.id.textViewStartDateValue),
        root.findViewById(R.id.textViewStartTime),
        root.findViewById(R.id.textViewStartTimeValue));
  }

  public static MeetingRecurrenceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent)
  {
    // Inflates fragment_meeting_schedule into parent (attached when attachToParent is true) and
    // binds it with no DataBindingComponent. No pass is requested here: values arrive once
    // bindViewModel or invalidateAll schedules one, and the text listeners arrive only after
    // invalidateAll sets 0x400.
    return new MeetingRecurrenceBinding(null, inflater.inflate(R.layout.fragment_meeting_schedule, parent, attachToParent));
  }

  // The form's views under the layout's ids, as its listeners name them.
  public AppCompatTextView getTimezoneText() { return labelTwentySix; }
  /**
   * labelSeven and labelEight both show the selected-date text (bit 0x40) in executeBindings, so
   * these two getters return views holding the same string.
   */
  public AppCompatTextView getTextViewEndOnValue() { return labelSeven; }
  public AppCompatTextView getTextViewEndOnValueM() { return labelEight; }
  public TextInputLayout getTextInputLayoutEndAfterValue() { return inputLayoutOne; }
  public TextInputLayout getTextInputLayoutEndAfterValueM() { return inputLayoutTwo; }
  public AppCompatTextView getTextViewLockedAsNeeded() { return labelTwenty; }
  public ConstraintLayout getConstraintLayoutWeekly() { return containerThree; }
  public ConstraintLayout getConstraintLayoutMonthly() { return containerTwo; }
  public AppCompatTextView getTextViewOnDayValueM() { return labelTwentyNine; }
  public AppCompatTextView getTextViewOnTheValue1() { return labelThirty; }
  public AppCompatTextView getTextViewOnTheValue2() { return labelThirtyOne; }
  public AppCompatTextView getSelectedRangeText() { return labelNine; }

  @Override
  public final void executeBindings()
  {
    long pendingFlags;
    // Takes and clears the pending bits in one locked step. The rest of the pass works on the
    // local copy, so bits that onFieldChange sets meanwhile survive for the next pass instead of
    // being cleared unseen.
    synchronized (this)
    {
      pendingFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    // The view model is read once per pass. A null view model leaves every value below null, or
    // false for allDay and endBeforeStart, and hands null to each updateLiveDataRegistration call
    // that runs.
    MeetingEditViewModel localMeetingEditViewModel = stateHolder;
    String location;
    String subject;
    String endTime;
    String invalidStartError;
    String startTime;
    boolean allDay;
    String invalidEndError;
    int errorVisibility;
    String endDate;
    String title;
    String startDate;
    // Bits 0x1-0x100 mark the observed values, 0x200 a new view model and 0x400 a full rebind.
    if ((0x7FF & pendingFlags) != 0L)
    {
      // Each value's mask is its own bit plus 0x200 and 0x400, so a new view model or a full
      // rebind refreshes all nine. For example, pendingFlags 0x1 refreshes only location, while
      // 0x400 passes every test in this block.
      if ((pendingFlags & 0x601) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getLocation() : null;
        // The index given here is the localFieldId that onFieldChange turns into bit 1 << index;
        // here 0 becomes bit 0x1 for location. The nine calls use 0 to 8, each once, and these
        // indexes must stay in step with that switch.
        updateLiveDataRegistration(0, localLiveData);
        location = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        location = null;
      }
      if ((pendingFlags & 0x602) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getStartTime() : null;
        updateLiveDataRegistration(1, localLiveData);
        startTime = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        startTime = null;
      }
      if ((pendingFlags & 0x604) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getEndDate() : null;
        updateLiveDataRegistration(2, localLiveData);
        endDate = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        endDate = null;
      }
      if ((pendingFlags & 0x608) != 0L)
      {
        MutableLiveData<Boolean> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.isAllDay() : null;
        updateLiveDataRegistration(3, localLiveData);
        // safeUnbox turns a null Boolean into false, so the check box is set unchecked until the
        // value holds true.
        allDay = safeUnbox(localLiveData != null ? localLiveData.getValue() : null);
      }
      else
      {
        allDay = false;
      }
      if ((pendingFlags & 0x610) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getStartDate() : null;
        updateLiveDataRegistration(4, localLiveData);
        startDate = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        startDate = null;
      }
      long endBeforeStartDirty = pendingFlags & 0x620;
      if (endBeforeStartDirty != 0L)
      {
        MutableLiveData<Boolean> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.isEndBeforeStart() : null;
        updateLiveDataRegistration(5, localLiveData);
        boolean endBeforeStart = safeUnbox(localLiveData != null ? localLiveData.getValue() : null);
        if (endBeforeStartDirty != 0L) {
          pendingFlags |= endBeforeStart ? 4096L : 2048L;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        errorVisibility = endBeforeStart ? 0 : 8;
      }
      else
      {
        // This 0 is never applied, because the visibility is written only under the same 0x620
        // mask that guards the branch above.
        errorVisibility = 0;
      }
      if ((pendingFlags & 0x640) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getSelectedDateText() : null;
        updateLiveDataRegistration(6, localLiveData);
        // The selected-date text is held in the local named subject and written to labelSeven and
        // labelEight under bit 0x40.
        subject = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        subject = null;
      }
      if ((pendingFlags & 0x680) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getEndTime() : null;
        updateLiveDataRegistration(7, localLiveData);
        endTime = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        endTime = null;
      }
      if ((pendingFlags & 0x700) != 0L)
      {
        MutableLiveData<String> localLiveData = localMeetingEditViewModel != null ? localMeetingEditViewModel.getTitle() : null;
        updateLiveDataRegistration(8, localLiveData);
        title = localLiveData != null ? localLiveData.getValue() : null;
      }
      else
      {
        title = null;
      }
      // The two error messages are plain getter results, not observed LiveData. They refresh only
      // when the view model changes or on a full rebind, so a change inside the view model alone
      // does not update the text of labelOne or labelTwo.
      if ((pendingFlags & 0x600) != 0L && localMeetingEditViewModel != null)
      {
        invalidStartError = localMeetingEditViewModel.getInvalidStartError();
        invalidEndError = localMeetingEditViewModel.getInvalidEndError();
      }
      else
      {
        invalidEndError = null;
        invalidStartError = null;
      }
    }
    else
    {
      // No bit within 0x7FF is pending. Every later test uses a mask inside 0x7FF, so this pass
      // writes nothing to the views.
      errorVisibility = 0;
      location = null;
      allDay = false;
      title = null;
      invalidEndError = null;
      endDate = null;
      subject = null;
      endTime = null;
      startDate = null;
      invalidStartError = null;
      startTime = null;
    }
    // checkBox is null when the binding is built from the layout constructor, which passes null
    // for it, so both check-box steps test for null.
    if ((pendingFlags & 0x608) != 0L && checkBox != null) {
      CompoundButtonBindingAdapter.setChecked(checkBox, allDay);
    }
    // Text watchers and the check-box listener are attached only when bit 0x400 is pending, and
    // within this class only invalidateAll sets it. Until then, user edits do not reach the view
    // model.
    if ((pendingFlags & 0x400) != 0L)
    {
      if (checkBox != null) {
        CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedChangeListener);
      }
      TextViewBindingAdapter.setTextWatcher(inputOne, null, null, null, titleTextListener);
      TextViewBindingAdapter.setTextWatcher(inputTwo, null, null, null, subjectTextListener);
      TextViewBindingAdapter.setTextWatcher(inputThree, null, null, null, locationTextListener);
      TextViewBindingAdapter.setTextWatcher(labelFive, null, null, null, startTimeTextListener);
      TextViewBindingAdapter.setTextWatcher(labelTwelve, null, null, null, endDateTextListener);
      TextViewBindingAdapter.setTextWatcher(labelThirtyThree, null, null, null, endTimeTextListener);
      TextViewBindingAdapter.setTextWatcher(labelThirtyFive, null, null, null, repeatTextListener);
    }
    if ((pendingFlags & 0x700) != 0L)
    {
      // Both inputOne and inputTwo show the title, and TitleTextListener and SubjectTextListener
      // each write back into that same value. An edit in either field therefore refreshes the
      // other once it arrives as bit 0x100. TextViewBindingAdapter.setText leaves a view whose
      // text already matches untouched, which stops the write-back from repeating.
      TextViewBindingAdapter.setText(inputOne, title);
      TextViewBindingAdapter.setText(inputTwo, title);
    }
    if ((pendingFlags & 0x601) != 0L) {
      TextViewBindingAdapter.setText(inputThree, location);
    }
    if ((pendingFlags & 0x600) != 0L)
    {
      TextViewBindingAdapter.setText(labelOne, invalidEndError);
      TextViewBindingAdapter.setText(labelTwo, invalidStartError);
    }
    if ((pendingFlags & 0x620) != 0L)
    {
      // Both error labels share one visibility. For example, isEndBeforeStart true gives 0 and
      // shows both, while false gives 8 and hides both, whatever their text.
      labelOne.setVisibility(errorVisibility);
      labelTwo.setVisibility(errorVisibility);
    }
    // labelFive shows the end date; ScheduleStartTimeTextListener writes edits in labelFive back
    // into the same getEndDate value.
    if ((pendingFlags & 0x604) != 0L) {
      TextViewBindingAdapter.setText(labelFive, endDate);
    }
    if ((pendingFlags & 0x640) != 0L)
    {
      TextViewBindingAdapter.setText(labelSeven, subject);
      TextViewBindingAdapter.setText(labelEight, subject);
    }
    // labelTwelve shows the end time; ScheduleEndDateTextListener writes edits back into it.
    if ((pendingFlags & 0x680) != 0L) {
      TextViewBindingAdapter.setText(labelTwelve, endTime);
    }
    // labelThirtyThree shows the start date; ScheduleEndTimeTextListener writes edits back into
    // it.
    if ((pendingFlags & 0x610) != 0L) {
      TextViewBindingAdapter.setText(labelThirtyThree, startDate);
    }
    // labelThirtyFive shows the start time; RepeatTextListener writes edits back into it.
    if ((pendingFlags & 0x602) != 0L) {
      TextViewBindingAdapter.setText(labelThirtyFive, startTime);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    // True when any bit is pending. For example, after bindViewModel it stays true until the next
    // executeBindings clears the flags.
    synchronized (this)
    {
      long pendingFlags = dirtyFlags;
      if (pendingFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites rather than adds. 1024 is 0x400, and every mask in executeBindings includes
      // that bit, so dropping other pending bits loses nothing. That pass also re-attaches all the
      // text listeners.
      dirtyFlags = 1024L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean handled = true;
    // localFieldId is the registration index from executeBindings, 0 to 8, and maps to bit 1 <<
    // localFieldId; for example, a new end-date value arrives as case 2 and sets 0x4. Only fieldId
    // 0 is handled; any other fieldId returns false and leaves the flags as they were.
    switch (localFieldId)
    {
    case 0: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x1;
        }
      } else {
        handled = false;
      }
      return handled;
    case 1: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x2;
        }
      } else {
        handled = false;
      }
      return handled;
    case 2: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x4;
        }
      } else {
        handled = false;
      }
      return handled;
    case 3: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x8;
        }
      } else {
        handled = false;
      }
      return handled;
    case 4: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x10;
        }
      } else {
        handled = false;
      }
      return handled;
    case 5: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x20;
        }
      } else {
        handled = false;
      }
      return handled;
    case 6: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x40;
        }
      } else {
        handled = false;
      }
      return handled;
    case 7: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x80;
        }
      } else {
        handled = false;
      }
      return handled;
    case 8: 
      if (fieldId == 0) {
        synchronized (this)
        {
          dirtyFlags |= 0x100;
        }
      } else {
        handled = false;
      }
      return handled;
    // No index above 8 is registered in this class, so such changes are reported as not handled.
    default: 
      return false;
    }
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    boolean accepted = true;
    // Only id 90 is accepted and routed to bindViewModel, which notifies with that same id; other
    // ids return false. A non-null value of another type throws ClassCastException at the cast.
    if (90 == variableId) {
      bindViewModel((MeetingEditViewModel)variable);
    } else {
      accepted = false;
    }
    return accepted;
  }
  
  @Override
  public final void bindViewModel(MeetingEditViewModel meetingEditViewModel)
  {
    // The field is set before the 0x200 bit, so the pass that bit triggers already reads the new
    // view model. null is allowed; the next pass then writes null text and false into the bound
    // views.
    stateHolder = meetingEditViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x200;
    }
    notifyPropertyChanged(90);
    requestRebind();
  }
}
