/*
 * Holds one InputConnectionHintsKt and a BoundedCache from TypefaceRequest to ResultState.
 */
package unnamed;

public final class ComponentRegistry {
    public final InputConnectionHintsKt inputConnectionHints = new InputConnectionHintsKt();
    public final BoundedCache<TypefaceRequest, ResultState> cache = new BoundedCache<>();
}
