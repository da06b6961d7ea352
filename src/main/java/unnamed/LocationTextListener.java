package unnamed;

/**
 * Copies inputThree's text into the view model's location. When no view model or LiveData is
 * present, the text is dropped.
 */
public final class LocationTextListener
  implements ChangeListener
{
  public final MeetingRecurrenceBinding binding;
  
  public LocationTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = LabelBinder.getText(binding.inputThree);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.location;
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
