/*
 * Works on packed x/y offsets against the text layout held in bounds. An offset can be clamped
 * into the target's rectangle as seen from the source coordinates, mapped between the two
 * coordinate spaces, and then used to find a line. sourceCoords starts null and is set from
 * outside. Conversions leave the offset unchanged unless both coordinate objects are set and
 * attached. Clamping falls back to BoundsRect.ZERO unless the source is attached and a target
 * exists.
 */
package unnamed;

/** Clamps offsets to the bounds of a layout and converts them between coordinates. */
public final class OffsetClamper {
    public final ClickEvent bounds;
    public DrawScope3 sourceCoords;
    public DrawScope3 targetCoords;

    public OffsetClamper(DrawScope3 targetCoords, ClickEvent bounds) {
        this.bounds = bounds;
        this.sourceCoords = null;
        this.targetCoords = targetCoords;
    }

    public final int getIndexAtOffset(long offset, boolean contentPadding) {
        // When contentPadding is set the offset is clamped first. It is then mapped into source
        // coordinates before the layout finds its line.
        long offset1 = contentPadding ? clampOffset(offset) : offset;
        long localOffset = toLocal(offset1);
        int idx1 = bounds.layout.lineAtOffset(localOffset);
        return idx1;
    }

    /** Clamp {@code offset} to the bounds of this handler. */
    public final long clampOffset(long offset) {
        DrawScope3 source = this.sourceCoords;
        BoundsRect coreBounds = BoundsRect.ZERO;
        if (source != null) {
            BoundsRect attachedBounds;
            // A detached source yields ZERO. An attached source with no target yields null, which
            // also leaves ZERO in place.
            if (source.isAttached()) {
                DrawScope3 target = this.targetCoords;
                if (target != null) {
                    attachedBounds = target.getBoundsIn(source, true);
                } else {
                    attachedBounds = null;
                }
            } else {
                attachedBounds = coreBounds;
            }
            if (attachedBounds != null) {
                coreBounds = attachedBounds;
            }
        }
        float x = PackedOffset.getX(offset);
        float y = PackedOffset.getY(offset);
        // Example: with left 0 and right 100, x = -5 becomes 0 and x = 120 becomes 100. y is
        // clamped the same way by top and bottom.
        float xClamped = x < coreBounds.left ? coreBounds.left : (x > coreBounds.right) ? coreBounds.right : x;
        float yClamped = y < coreBounds.top ? coreBounds.top :
                (y > coreBounds.bottom) ? coreBounds.bottom : y;
        long clampedOffset = OffsetUtils.pack(xClamped, yClamped);
        return clampedOffset;
    }

    /** Check whether given [offset] is within horizontal bounds of text. */
    public final boolean isOffsetInBounds(long offset) {
        long clamped = clampOffset(offset);
        long localOffset = toLocal(clamped);
        // The line is picked by y alone. x is then tested inclusively against that line's start
        // and end, so a point on either edge counts as inside.
        int lineIndex = bounds.layout.lineForY(PackedOffset.getY(localOffset));

        return (PackedOffset.getX(localOffset) >= bounds.getLineStart(lineIndex))
                && (PackedOffset.getX(localOffset) <= bounds.getLineEnd(lineIndex));
    }

    /**
     * Converts offset from the target coordinates into the source coordinates, when both are attached.
     */
    public final long toLocal(long offset) {
        DrawScope3 drawScope = this.sourceCoords;
        long localOffset = offset;
        // A missing or detached side on either end leaves the offset as given.
        if (drawScope != null) {
            if (!drawScope.isAttached()) {
                drawScope = null;
            }
            if (drawScope != null) {
                DrawScope3 target = this.targetCoords;
                if (target != null) {
                    if (!target.isAttached()) {
                        target = null;
                    }

                    if (target != null) {
                        // The source transforms from the target, the reverse of toRoot.
                        localOffset = drawScope.transformFrom(target, offset);
                    }
                }
            }
        }
        return localOffset;
    }

    /**
     * Converts offset from the source coordinates into the target coordinates, when both are attached.
     */
    public final long toRoot(long offset) {
        DrawScope3 drawScope = this.sourceCoords;
        long localOffset = offset;
        if (drawScope != null) {
            if (!drawScope.isAttached()) {
                drawScope = null;
            }
            if (drawScope != null) {
                DrawScope3 target = this.targetCoords;
                if (target != null) {
                    if (!target.isAttached()) {
                        target = null;
                    }

                    if (target != null) {
                        // Here the target transforms from the source.
                        localOffset = target.transformFrom(drawScope, offset);
                    }
                }
            }
        }
        return localOffset;
    }


}
