/*
 * Holds a corner-radius constant fixed once, at class initialization, from
 * ElevationTokens.defaultLevel.
 */
package unnamed;

public final class ThemeTokens2 {
    public static final float cornerRadius;

    static {
        ColorToken surfaceContainerLow = ColorToken.SurfaceContainerLow;
        ShapeToken cornerExtraLargeTop = ShapeToken.CornerExtraLargeTop;
        ColorToken onSurfaceVariant = ColorToken.OnSurfaceVariant;

        cornerRadius = ElevationTokens.defaultLevel;
    }
}
