/*
 * Supplies the MyChecklistFragment's viewModelFactory, read from the fragment each time it is
 * invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(val fragment: MyChecklistFragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return this.fragment.viewModelFactory
  }
}
