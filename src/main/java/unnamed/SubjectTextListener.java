/*
 * Copies edits in the binding's inputTwo into the view model's getTitle value. TitleTextListener
 * writes that same value from inputOne, and executeBindings shows it in both fields under bit
 * 0x100. Nothing is written while the view model or the LiveData is null.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SubjectTextListener
  implements InverseBindingListener
{
  public final MeetingRecurrenceBinding binding;
  
  public SubjectTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = TextViewBindingAdapter.getTextString(binding.inputTwo);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.getTitle();
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
