/*
 * Mutable holder for a root layout node together with its style set and measure policy.
 */
package unnamed;

public final class RenderContext {
    public LayoutNode rootNode;
    public StyleSet rootStyleSet;
    public MeasurePolicy rootMeasurePolicy;
}
