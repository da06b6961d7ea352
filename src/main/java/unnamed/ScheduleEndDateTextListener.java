/*
 * Copies edits in the binding's labelTwelve into the view model's getEndTime value, which
 * executeBindings writes back into labelTwelve under bit 0x80. When the view model or that
 * LiveData is null, the edited text is not stored anywhere.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScheduleEndDateTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public ScheduleEndDateTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = TextViewBindingAdapter.getTextString(binding.labelTwelve);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.getEndTime();
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
