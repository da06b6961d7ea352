package unnamed;

/**
 * Copies labelThirtyThree's text into the view model's startDate. When no view model or LiveData
 * is present, the text is dropped.
 */
public final class EndTimeTextListener
  implements ChangeListener
{
  public final MeetingRecurrenceBinding binding;
  
  public EndTimeTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = LabelBinder.getText(binding.labelThirtyThree);
    MeetingEditViewModel localMeetingEditViewModel = binding.stateHolder;
    if (localMeetingEditViewModel != null)
    {
      MutableLiveData<String> localLiveData = localMeetingEditViewModel.startDate;
      if (localLiveData != null) {
        localLiveData.setValue(str);
      }
    }
  }
}
