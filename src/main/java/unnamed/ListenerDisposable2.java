/*
 * Disposable whose dispose adds the item given at construction to the owner's registeredKeys; it
 * holds no other state and takes no other action.
 */
package unnamed;

public final class ListenerDisposable2 implements Disposable {
    public final Object item;
    public final SaveableStateRegistryWrapper owner;

    public ListenerDisposable2(SaveableStateRegistryWrapper owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void dispose() {
        this.owner.registeredKeys.add(this.item);
    }
}
