/*
 * Default outline styling: an outline-variant color key and stroke width one.
 */
package unnamed;

public final class DefaultStyles {
    public static final ColorSchemeKey outlineVariant = ColorSchemeKey.OutlineVariant;

    public static final float defaultStrokeWidth = 1F;
}
