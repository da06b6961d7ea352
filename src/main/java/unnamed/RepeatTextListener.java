/*
 * Copies the text of the binding's labelThirtyFive into the view model's getStartTime value, the
 * same value executeBindings shows in labelThirtyFive under bit 0x2. A null view model or null
 * LiveData makes the edit a no-op.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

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
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.getStartTime();
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
