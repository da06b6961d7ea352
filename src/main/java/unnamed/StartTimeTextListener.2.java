package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Copies labelFive's text into the view model's endDate. When no view model or LiveData is
 * present, the text is dropped.
 */
public final class StartTimeTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public StartTimeTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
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
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.endDate;
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
