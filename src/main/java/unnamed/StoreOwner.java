/*
 * Contract for any object that can return a ViewModelStore.
 */
package unnamed;

public interface StoreOwner {
    ViewModelStore getViewModelStore();
}
