/*
 * Delegates getCount to the assigned source, which must be set first. isEmpty always answers false
 * and isFixed always answers true.
 */
package unnamed;

public final class CountingSource extends CountingBase {
    public ItemCounter source;

    @Override
    public final int getCount() {
        return this.source.count();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }
}
