/*
 * Inverse side of the location binding: when the text in the binding's inputThree changes, it is
 * copied into the view model's getLocation value. executeBindings writes that value back into
 * inputThree under bit 0x1. The edit is dropped while the view model or that LiveData is null.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LocationTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public LocationTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = TextViewBindingAdapter.getTextString(binding.inputThree);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.getLocation();
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
