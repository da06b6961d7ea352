/*
 * Copies edits in the binding's labelThirtyThree into the view model's getStartDate value, which
 * executeBindings writes back into labelThirtyThree under bit 0x10. When the view model or that
 * LiveData is null, the edited text is not stored anywhere.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScheduleEndTimeTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public ScheduleEndTimeTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = TextViewBindingAdapter.getTextString(binding.labelThirtyThree);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.getStartDate();
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
