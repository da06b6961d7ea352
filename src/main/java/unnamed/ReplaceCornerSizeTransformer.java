/*
 * CornerSizeTransformer that keeps relative corner sizes and wraps all others, using the stored
 * float.
 */
package unnamed;

public final class ReplaceCornerSizeTransformer implements ShapeAppearanceModel.CornerSizeTransformer {
    public final float adjustment;

    public ReplaceCornerSizeTransformer(float f) {
        this.adjustment = f;
    }

    @Override
    public final CornerSize transformCornerSize(CornerSize cornerSize) {
        // The instanceof test also keeps subclasses of RelativeCornerSize unchanged, while a null
        // size is not an instance and so gets wrapped.
        return cornerSize instanceof RelativeCornerSize ? cornerSize : new ReplacedCornerSize(this.adjustment, cornerSize);
    }
}
