/*
 * Static design tokens for one component: container color and shape, a variant color, a disabled
 * alpha, and an elevation for each state.
 */
package unnamed;

public final class ThemeTokens3
{
    public static final ColorToken surfaceContainerColor = ColorToken.SurfaceContainerHighest;
    public static final float containerElevation = ElevationTokens.a;
    public static final ShapeToken containerShape = ShapeToken.CornerMedium;

    public static final ColorToken variantColor = ColorToken.SurfaceVariant;
    /**
     * Base, focused and pressed elevation all resolve to containerElevation through this chain.
     */
    public static final float baseElevation = containerElevation;
    /**
     * Opacity used in the disabled state, 38% of full.
     */
    public static final float disabledAlpha = 0.38f;
    public static final float disabledElevation = ElevationTokens.d;
    public static final float focusedElevation = baseElevation;
    public static final float hoveredElevation = ElevationTokens.b;

    public static final float pressedElevation = focusedElevation;
}
