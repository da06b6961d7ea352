/*
 * Writes the all-day checkbox back into the meeting view model. On each change, the checked state
 * goes into stateHolder's allDay LiveData through setValue, so this has to run on the main thread.
 * If there is no stateHolder or no allDay, nothing is written.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;

public final class AllDayCheckedListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public AllDayCheckedListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    boolean bool = binding.checkBox.isChecked();
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<Boolean> localLiveData = localMeetingEditViewModel.allDay;
      if (localLiveData != null) {
        localLiveData.setValue(Boolean.valueOf(bool));
      }
    }
  }
}
