/*
 * Feature condition whose isEnabled always returns true, holding no state.
 */
package unnamed;

public final class AlwaysTrueCondition
implements OptionalFeature {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
