/*
 * Mutable holder for two layer wrappers, two sets of them and a dirty flag, with no behavior.
 */
package unnamed;

public final class ScrollState {
    public GraphicsLayerWrapper primary;
    public GraphicsLayerWrapper secondary;
    public ScatterScopeSet<GraphicsLayerWrapper> primaryList;
    public ScatterScopeSet<GraphicsLayerWrapper> secondaryList;
    public boolean isDirty;
}
