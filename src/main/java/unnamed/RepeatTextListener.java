package unnamed;

/**
 * Copies labelThirtyFive's text into the view model's startTime. When no view model or LiveData is
 * present, the text is dropped.
 */
public final class RepeatTextListener
  implements ChangeListener
{
  public final MeetingRecurrenceBinding binding;
  
  public RepeatTextListener(MeetingRecurrenceBinding paramMeetingRecurrenceBinding)
  {
    binding = paramMeetingRecurrenceBinding;
  }
  
  @Override
  public final void onChange()
  {
    String str = LabelBinder.getText(binding.labelThirtyFive);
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
