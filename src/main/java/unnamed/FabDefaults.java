/*
 * Holds fixed defaults that the static initializer sets once: two color tokens, three elevations
 * and an icon size of 48.
 */
package unnamed;

public final class FabDefaults {
    public static final ColorToken defaultContainerColor;
    public static final float defaultElevation;
    public static final float pressedElevation;
    public static final ColorToken defaultIconColor;
    public static final float hoveredElevation;
    public static final float defaultIconSize;

    static {
        ColorToken containerColor = ColorToken.Primary;
        defaultContainerColor = containerColor;
        ShapeToken shapeKey = ShapeToken.CornerExtraLarge;
        // One local value feeds all three elevations, so the default, pressed and hovered
        // elevations are all 4.
        float value = 4.0f;
        defaultElevation = value;
        pressedElevation = value;
        ColorToken iconColor = ColorToken.SecondaryContainer;
        defaultIconColor = iconColor;
        hoveredElevation = value;
        defaultIconSize = (float)48;
    }
}
