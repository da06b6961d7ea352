/*
 * Turns an absolute corner size into a relative one with the same size value, and returns any
 * other corner size unchanged.
 */
package unnamed;

import com.google.android.material.carousel.MaskableFrameLayout;

public final class CarouselShapeTransformer implements CornerShapeModel.CornerSizeOperator {

    @Override
    public final CornerSizeValue transformCornerSize(CornerSizeValue cornerSize) {
        int maskableState = MaskableFrameLayout.r;
        if (cornerSize instanceof AbsoluteCornerValue) {
            cornerSize = new RelativeCornerValue(((AbsoluteCornerValue) cornerSize).size);
        }

        return cornerSize;
    }
}
