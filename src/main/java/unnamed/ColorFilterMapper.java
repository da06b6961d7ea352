/*
 * Converts between a long color with an integer blend-mode code and a platform
 * BlendModeColorFilter, in both directions. createColorFilter runs an API check, converts the
 * color to an ARGB int and the code to a platform BlendMode, then builds the filter.
 * toBlendModeCode reads color and mode back and wraps them, together with the original filter, in
 * a ColorFilterHolder.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorFilterMapper {

    /**
     * Holds no state, so both methods can be called on this shared instance.
     */
    public static final ColorFilterMapper INSTANCE = new ColorFilterMapper();

    public BlendModeColorFilter createColorFilter(long color, int blendModeInt) {
        // The API check comes before any conversion.
        ColorFilterApiCheck.check();
        int androidColor = ColorConverter.toArgb(color);
        BlendMode sdkBlendMode = BlendModeMapper.toPlatformBlendMode(blendModeInt);

        return BlendModeFilterFactory.create(androidColor, sdkBlendMode);
    }

    public ColorFilterHolder toBlendModeCode(BlendModeColorFilter acf) {
        int androidColor = acf.getColor();
        // The platform ARGB int is widened back to the long color form that ColorFilterHolder
        // stores.
        long color = ColorKt.Color(androidColor);
        BlendMode mode = acf.getMode();

        int code;
        // Codes 0 to 28 follow the order of the cases below; for example, SRC_OVER gives 3 and
        // LUMINOSITY gives 28.
        switch (mode) {
            case CLEAR:
                code = 0;
                break;
            case SRC:
                code = 1;
                break;
            case DST:
                code = 2;
                break;
            case SRC_OVER:
                code = 3;
                break;
            case DST_OVER:
                code = 4;
                break;
            case SRC_IN:
                code = 5;
                break;
            case DST_IN:
                code = 6;
                break;
            case SRC_OUT:
                code = 7;
                break;
            case DST_OUT:
                code = 8;
                break;
            case SRC_ATOP:
                code = 9;
                break;
            case DST_ATOP:
                code = 10;
                break;
            case XOR:
                code = 11;
                break;
            case PLUS:
                code = 12;
                break;
            case MODULATE:
                code = 13;
                break;
            case SCREEN:
                code = 14;
                break;
            case OVERLAY:
                code = 15;
                break;
            case DARKEN:
                code = 16;
                break;
            case LIGHTEN:
                code = 17;
                break;
            case COLOR_DODGE:
                code = 18;
                break;
            case COLOR_BURN:
                code = 19;
                break;
            case HARD_LIGHT:
                code = 20;
                break;
            case SOFT_LIGHT:
                code = 21;
                break;
            case DIFFERENCE:
                code = 22;
                break;
            case EXCLUSION:
                code = 23;
                break;
            case MULTIPLY:
                code = 24;
                break;
            case HUE:
                code = 25;
                break;
            case SATURATION:
                code = 26;
                break;
            case COLOR:
                code = 27;
                break;
            case LUMINOSITY:
                code = 28;
                break;

            // Any mode not listed falls back to 3, the same code as SRC_OVER.
            default:
                code = 3;
                break;
        }


        // The holder keeps the original filter object alongside the decoded color and code.
        return new ColorFilterHolder(color, code, acf);
    }


}
