package unnamed

class ViewModelFactoryGetter(val fragment: MyChecklistFragment) : Function0<ModelProvider.ViewModelFactory> {
  override fun invoke(): ModelProvider.ViewModelFactory {
    // The factory is read on each call, so this returns whatever the fragment holds at that
    // moment.
    return this.fragment.viewModelFactory
  }
}
