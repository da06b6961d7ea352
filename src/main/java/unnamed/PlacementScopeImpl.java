/*
 * Placing scope that carries a fixed integer code and reading direction, both set at construction
 * and returned unchanged by the two getters.
 */
package unnamed;

public final class PlacementScopeImpl extends LayoutItem.PlacingScope {
    public final int code;
    public final ReadingDirection value;

    public PlacementScopeImpl(int i, ReadingDirection direction) {
        this.code = i;
        this.value = direction;
    }

    @Override
    public final ReadingDirection getValue() {
        return this.value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
