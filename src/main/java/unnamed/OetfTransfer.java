/*
 * Encodes a value by applying the opto-electronic transfer function of the stored color space.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class OetfTransfer implements ColorEncoder {

    public final ColorSpace colorSpace;

    /* --------------------------------------------------------------- construction */

    public OetfTransfer(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    /* --------------------------------------------------------------- encoding */

    @Override
    public final double encode(double value) {
        // The cast needs an RGB color space. The constructor accepts any ColorSpace, so any other
        // kind fails with ClassCastException on every encode call.
        return ((ColorSpace.Rgb) colorSpace)
                .getOetf()
                .applyAsDouble(value);
    }
}
