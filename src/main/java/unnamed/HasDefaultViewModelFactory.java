package unnamed;

public interface HasDefaultViewModelFactory {
   default CreationExtras getDefaultViewModelCreationExtras() {
      return CreationExtras.Empty.INSTANCE;
   }

   ViewModelFactories.ViewModelFactory getDefaultViewModelProviderFactory();
}
