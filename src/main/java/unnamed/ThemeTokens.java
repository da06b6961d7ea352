/*
 * Constant theme tokens: color roles for primary, on-primary, on-surface, on-surface-variant and
 * default text, the last equal to OnSurface, plus a corner radius of 40.
 */
package unnamed;

public final class ThemeTokens {
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    public static final ColorRole onPrimaryColor = ColorRole.OnPrimary;
    public static final float cornerRadius;
    public static final ColorRole defaultTextColor;
    public static final ColorRole onSurfaceVariantColor;

    static {
        TokenSet tokenSet = TokenSets.defaultSet;
        float f;
        ShapeRole shape = ShapeRole.CornerExtraLarge;
        f = (float) 40.0;
        cornerRadius = f;
        defaultTextColor = ColorRole.OnSurface;
        onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    }
}
