/*
 * Builds a twelve-colour palette, taking the given colours where they are set and theme defaults
 * elsewhere. The defaults are computed from the session's theme colours and cached on that theme
 * object after the first call.
 */
package unnamed;

public final class TextStyleResolver {
    // 16 marks an unset color; unset entries fall back to the theme defaults
    public static ColorPalette mergeStyle(long j, long j2, MutableSession mutableSession) {
        long unspecified = Color2.unspecified;
        // The theme colours are read from the session under LOCAL_CONTENT_COLOR.
        ThemeColors2 themeColors2 = (ThemeColors2) mutableSession.resolve(ColorSchemeProvider2.LOCAL_CONTENT_COLOR);
        ColorPalette defaultColors = resolveDefault(themeColors2);
        // Slots not driven by j or j2 take Color2.unspecified or Color2.transparent. Each falls
        // back to its default only when it equals 16.
        long transparent = Color2.transparent;
        // j fills slots 3 and 8, and j2 fills slot 9. For example, j2 = 16 takes color9 from the
        // defaults, which is onSurfaceVariant.
        return new ColorPalette(
                unspecified != 16 ? unspecified : defaultColors.color1,
                transparent != 16 ? transparent : defaultColors.color2,
                j != 16 ? j : defaultColors.color3,
                transparent != 16 ? transparent : defaultColors.color4,
                unspecified != 16 ? unspecified : defaultColors.color5,
                transparent != 16 ? transparent : defaultColors.color6,
                unspecified != 16 ? unspecified : defaultColors.color7,
                j != 16 ? j : defaultColors.color8,
                j2 != 16 ? j2 : defaultColors.color9,
                unspecified != 16 ? unspecified : defaultColors.color10,
                unspecified != 16 ? unspecified : defaultColors.color11,
                unspecified != 16 ? unspecified : defaultColors.color12);
    }

    /**
     * The palette is cached on the ThemeColors2 instance, so later calls with the same object
     * reuse it. Once cached, it is never rebuilt.
     */
    public static ColorPalette resolveDefault(ThemeColors2 colors) {
        ColorPalette colorPalette = colors.cachedDefault;
        if (colorPalette == null) {
            // Slots 2, 4 and 6 are transparent. Slots 5, 7, 10 and 12 are onSurface at 0.38 alpha,
            // and slot 11 is the default text colour at 0.38 alpha.
            colorPalette = new ColorPalette(ColorSchemeProvider2.resolveColor(colors, ThemeTokens.onPrimaryColor), Color2.transparent, ColorSchemeProvider2.resolveColor(colors, ThemeTokens.primaryColor), Color2.transparent, Color2.withAlpha(0.38f, ColorSchemeProvider2.resolveColor(colors, ThemeTokens.onSurfaceColor)), Color2.transparent, Color2.withAlpha(0.38f, ColorSchemeProvider2.resolveColor(colors, ThemeTokens.onSurfaceColor)), ColorSchemeProvider2.resolveColor(colors, ThemeTokens.primaryColor), ColorSchemeProvider2.resolveColor(colors, ThemeTokens.onSurfaceVariantColor), Color2.withAlpha(0.38f, ColorSchemeProvider2.resolveColor(colors, ThemeTokens.onSurfaceColor)), Color2.withAlpha(0.38f, ColorSchemeProvider2.resolveColor(colors, ThemeTokens.defaultTextColor)), Color2.withAlpha(0.38f, ColorSchemeProvider2.resolveColor(colors, ThemeTokens.onSurfaceColor)));
            colors.cachedDefault = colorPalette;
        }
        return colorPalette;
    }
}
