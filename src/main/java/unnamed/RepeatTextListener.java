package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Copies labelThirtyFive's text into the view model's startTime. When no view model or LiveData is
 * present, the text is dropped.
 */
public final class RepeatTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public RepeatTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = TextViewBindingAdapter.getTextString(binding.labelThirtyFive);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.startTime;
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
