/*
 * Copies edits in the binding's labelFive into the view model's getEndDate value, which
 * executeBindings writes back into labelFive under bit 0x4. When the view model or that LiveData
 * is null, the edited text is not stored anywhere.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScheduleStartTimeTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public ScheduleStartTimeTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = TextViewBindingAdapter.getTextString(binding.labelFive);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.getEndDate();
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
