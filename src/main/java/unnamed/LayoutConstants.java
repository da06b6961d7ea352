/*
 * Holder of shared numeric, alignment, text-unit, color and font constants for layout code.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class LayoutConstants {
    public static final float BORDER_WIDTH = 4;
    public static final Alignment3.VerticalAlignment DEFAULT_ICON = Alignment4.Alignments.CenterVertically;
    public static final int GRID_COLUMNS = 5;
    public static final float DEFAULT_WIDTH = 112;
    public static final float MAX_WIDTH = 280;
    public static final float SMALL_SPACING = 48;
    public static final float STROKE_WIDTH = 3;
    public static final float TEXT_SIZE = 12;
    public static final float ELEVATION = 8;
    /**
     * TextUnitKt.getSp packs 14 sp into a long text unit, so this holds a text size, not a time;
     * ANIMATION_DURATION does the same with 20 sp.
     */
    public static final long TIMEOUT_MS = TextUnitKt.getSp(14);
    public static final long ANIMATION_DURATION = TextUnitKt.getSp(20);
    public static final long DEFAULT_ALPHA_FRACTION = ColorFactory.withAlpha(0.1f, 4294967296L);
    public static final FontWeight2 DEFAULT_SHAPE = FontWeight2.DEFAULT;
}
