/*
 * Supplies a default ViewModel factory. Creation extras default to the shared empty instance
 * unless overridden.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface HasDefaultViewModelFactory {
   default CreationExtras getDefaultViewModelCreationExtras() {
      return CreationExtras.Empty.INSTANCE;
   }

   ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
