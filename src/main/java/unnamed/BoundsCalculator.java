package unnamed;

public final class BoundsCalculator {
    // Maps the top-left and bottom-right corners of the bounds through the scope's transform.
    public static final BoundsRect computeBounds(DrawScope3 scope) {
        // No min or max is taken after transforming, so a transform that flips an axis can yield
        // left greater than right.
        BoundsRect bounds = BoundsMapper.getBounds(scope);
        long topLeft = scope.transformOffset(OffsetUtils.offset(bounds.left, bounds.top));
        long bottomRight = scope.transformOffset(OffsetUtils.offset(bounds.right, bounds.bottom));
        return new BoundsRect(PackedOffset.getX(topLeft), PackedOffset.getY(topLeft), PackedOffset.getX(bottomRight), PackedOffset.getY(bottomRight));
    }
}
