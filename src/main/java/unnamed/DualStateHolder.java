/*
 * Gives each holder two separate LockSlot instances, created with it, on a base constructed with
 * 0.
 */
package unnamed;

public final class DualStateHolder extends BaseHolder {
    public final LockSlot primaryState;
    public final LockSlot secondaryState;

    public DualStateHolder() {
        super(0);
        this.primaryState = new LockSlot();
        this.secondaryState = new LockSlot();
    }
}
