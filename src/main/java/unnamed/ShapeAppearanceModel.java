/*
 * Describes a shape as four corner treatments, four corner sizes and four edge treatments. The
 * no-argument constructor and Builder() default to rounded corners of size 0 with plain edges.
 * builderFromMaterialShape reads the shapeAppearance and overlay style ids, then
 * builderFromAttributesWithSize layers them into a theme and resolves per-corner families and
 * sizes with fallbacks. Builder.build copies its twelve fields into a new model. toBuilder and
 * transformCornerSizes copy an existing model with replaced sizes, and isRoundRect tells whether
 * the shape reduces to a plain rounded rectangle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R$styleable;

public final class ShapeAppearanceModel {
    public static final RelativeCornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public PlainEdgeTreatment topEdge;
    public PlainEdgeTreatment rightEdge;
    public PlainEdgeTreatment bottomEdge;
    public PlainEdgeTreatment leftEdge;

    /**
     * Maps one corner size to another, and transformCornerSizes applies it once per corner.
     */
    public interface CornerSizeTransformer {
        CornerSize transformCornerSize(CornerSize cornerSize);
    }

    /**
     * Every field gets its own new object, so two default models share no corner or edge
     * instances.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedEdge();
        this.topRightCorner = new RoundedEdge();
        this.bottomRightCorner = new RoundedEdge();
        this.bottomLeftCorner = new RoundedEdge();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new PlainEdgeTreatment();
        this.rightEdge = new PlainEdgeTreatment();
        this.bottomEdge = new PlainEdgeTreatment();
        this.leftEdge = new PlainEdgeTreatment();
    }

    /**
     * Absolute size 0 is the fallback when neither the general size attribute nor a per-corner
     * size attribute is present.
     */
    public static Builder builderFromAttributes(Context context, int i, int i2) {
        return builderFromAttributesWithSize(context, i, i2, new AbsoluteCornerSize(0));
    }

    public static Builder builderFromAttributesWithSize(Context context, int i, int i2, CornerSize cornerSize) {
        // The value i is the base shape style, and i2 is an optional overlay where 0 means none.
        // With an overlay, the second wrapper applies its style on top, so the overlay's
        // attributes win wherever both define one.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, i2);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(R$styleable.ShapeAppearance);
        try {
            // The general cornerFamily, default 0, is the fallback for each corner's own family
            // attribute, so setting only cornerFamily affects all four corners.
            int i3 = obtainStyledAttributes.getInt(R$styleable.ShapeAppearance_cornerFamily, 0);
            int i4 = obtainStyledAttributes.getInt(R$styleable.ShapeAppearance_cornerFamilyTopLeft, i3);
            int i5 = obtainStyledAttributes.getInt(R$styleable.ShapeAppearance_cornerFamilyTopRight, i3);
            int i6 = obtainStyledAttributes.getInt(R$styleable.ShapeAppearance_cornerFamilyBottomRight, i3);
            int i7 = obtainStyledAttributes.getInt(R$styleable.ShapeAppearance_cornerFamilyBottomLeft, i3);
            // Sizes use a two-level fallback: cornerSize falls back to the caller's size, and each
            // corner falls back to cornerSize. For example, cornerSize 8dp with cornerSizeTopLeft
            // 50% gives a relative top-left size and 8dp, converted to pixels, for the other three
            // corners.
            CornerSize cornerSize2 = getCornerSize(obtainStyledAttributes, R$styleable.ShapeAppearance_cornerSize, cornerSize);
            CornerSize cornerSize3 = getCornerSize(obtainStyledAttributes, R$styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize2);
            CornerSize cornerSize4 = getCornerSize(obtainStyledAttributes, R$styleable.ShapeAppearance_cornerSizeTopRight, cornerSize2);
            CornerSize cornerSize5 = getCornerSize(obtainStyledAttributes, R$styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize2);
            CornerSize cornerSize6 = getCornerSize(obtainStyledAttributes, R$styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize2);
            // A fresh Builder already has plain edges, which are kept, and only the corners and
            // their sizes are overwritten below.
            Builder builder = new Builder();
            // The treatment's own size is computed but not used.
            Builder.cornerTreatmentSize(builder.topLeftCorner = CornerTreatmentFactory.create(i4));
            builder.topLeftCornerSize = cornerSize3;
            Builder.cornerTreatmentSize(builder.topRightCorner = CornerTreatmentFactory.create(i5));
            builder.topRightCornerSize = cornerSize4;
            Builder.cornerTreatmentSize(builder.bottomRightCorner = CornerTreatmentFactory.create(i6));
            builder.bottomRightCornerSize = cornerSize5;
            Builder.cornerTreatmentSize(builder.bottomLeftCorner = CornerTreatmentFactory.create(i7));
            builder.bottomLeftCornerSize = cornerSize6;
            return builder;
        } finally {
            // The finally block recycles the TypedArray even when reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Delegates to builderFromMaterialShapeWithSize with absolute size 0 as the outermost
     * fallback.
     */
    public static Builder builderFromMaterialShape(Context context, AttributeSet attributeSet, int i, int i2) {
        return builderFromMaterialShapeWithSize(context, attributeSet, i, i2, new AbsoluteCornerSize(0));
    }

    public static Builder builderFromMaterialShapeWithSize(Context context, AttributeSet attributeSet, int i, int i2, CornerSize cornerSize) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.MaterialShape, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(R$styleable.MaterialShape_shapeAppearance, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(R$styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // The array is recycled before the call below, because the styles are read again through a
        // theme wrapper rather than from this array. A missing reference comes back as 0, and an
        // overlay of 0 is skipped downstream.
        obtainStyledAttributes.recycle();
        return builderFromAttributesWithSize(context, resourceId, resourceId2, cornerSize);
    }

    /**
     * An absent attribute returns the fallback. TypedValue type 5 is a dimension, converted to
     * whole pixels for the display metrics into an AbsoluteCornerSize. Type 6 is a fraction read
     * with base 1, so 50% becomes 0.5 in a RelativeCornerSize. Any other type, such as a plain
     * integer, also returns the fallback.
     */
    public static CornerSize getCornerSize(TypedArray typedArray, int i, CornerSize cornerSize) {
        TypedValue peekValue = typedArray.peekValue(i);
        return peekValue == null ? cornerSize : peekValue.type == 5 ? new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics())) : peekValue.type == 6 ? new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f)) : cornerSize;
    }

    /**
     * Returns true only when all three checks hold. Every edge must be exactly PlainEdgeTreatment,
     * so a subclass fails the class-equality test. All four sizes must resolve to the same float
     * for rectF under exact equality, so 10.0 and 10.0001 differ while a relative and an absolute
     * size that resolve alike match. Every corner must be a RoundedEdge or a subclass of it.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean z = this.leftEdge.getClass().equals(PlainEdgeTreatment.class) && this.rightEdge.getClass().equals(PlainEdgeTreatment.class) && this.topEdge.getClass().equals(PlainEdgeTreatment.class) && this.bottomEdge.getClass().equals(PlainEdgeTreatment.class);
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        boolean z2 = this.topRightCornerSize.getCornerSize(rectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize;
        boolean z3 = (this.topRightCorner instanceof RoundedEdge) && (this.topLeftCorner instanceof RoundedEdge) && (this.bottomRightCorner instanceof RoundedEdge) && (this.bottomLeftCorner instanceof RoundedEdge);
        return z && z2 && z3;
    }

    /**
     * Copies this model's twelve references into a new Builder. The treatment and size objects are
     * shared, not cloned, so the model and the builder point at the same instances.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder(0);
        builder.topLeftCorner = new RoundedEdge();
        builder.topRightCorner = new RoundedEdge();
        builder.bottomRightCorner = new RoundedEdge();
        builder.bottomLeftCorner = new RoundedEdge();
        builder.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        builder.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        builder.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        builder.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        builder.topEdge = new PlainEdgeTreatment();
        builder.rightEdge = new PlainEdgeTreatment();
        builder.bottomEdge = new PlainEdgeTreatment();
        new PlainEdgeTreatment();
        // Each default set above is replaced here by this model's reference, and this includes
        // leftEdge, which had no default.
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * Returns a new model and leaves this one as is. Treatments and edges are shared with the
     * original, and each size passes through the transformer once, in the order top-left,
     * top-right, bottom-left, bottom-right.
     */
    public final ShapeAppearanceModel transformCornerSizes(CornerSizeTransformer cornerSizeTransformer) {
        Builder builder = toBuilder();
        builder.topLeftCornerSize = cornerSizeTransformer.transformCornerSize(this.topLeftCornerSize);
        builder.topRightCornerSize = cornerSizeTransformer.transformCornerSize(this.topRightCornerSize);
        builder.bottomLeftCornerSize = cornerSizeTransformer.transformCornerSize(this.bottomLeftCornerSize);
        builder.bottomRightCornerSize = cornerSizeTransformer.transformCornerSize(this.bottomRightCornerSize);
        return builder.build();
    }

    /**
     * Mutable holder of the same twelve fields, which build copies by reference into a model
     * created with the field-less constructor.
     */
    public static final class Builder {
        public CornerTreatment topLeftCorner;
        public CornerTreatment topRightCorner;
        public CornerTreatment bottomRightCorner;
        public CornerTreatment bottomLeftCorner;
        public CornerSize topLeftCornerSize;
        public CornerSize topRightCornerSize;
        public CornerSize bottomRightCornerSize;
        public CornerSize bottomLeftCornerSize;
        public PlainEdgeTreatment topEdge;
        public PlainEdgeTreatment rightEdge;
        public PlainEdgeTreatment bottomEdge;
        public PlainEdgeTreatment leftEdge;

        public Builder() {
            this.topLeftCorner = new RoundedEdge();
            this.topRightCorner = new RoundedEdge();
            this.bottomRightCorner = new RoundedEdge();
            this.bottomLeftCorner = new RoundedEdge();
            this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
            this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
            this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
            this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
            this.topEdge = new PlainEdgeTreatment();
            this.rightEdge = new PlainEdgeTreatment();
            this.bottomEdge = new PlainEdgeTreatment();
            this.leftEdge = new PlainEdgeTreatment();
        }

        /**
         * Returns -1.0f for a RoundedEdge, for a CutEdge and for any other treatment.
         */
        public static float cornerTreatmentSize(CornerTreatment cornerTreatment) {
            if (cornerTreatment instanceof RoundedEdge) {
                return -1.0f;
            }
            return cornerTreatment instanceof CutEdge ? -1.0f : -1.0f;
        }

        /**
         * Every field is assigned here, so the result has a null field only where the builder
         * holds null. Reassigning builder fields later does not change models already built, but
         * the size and treatment objects remain shared.
         */
        public final ShapeAppearanceModel build() {
            ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
            shapeAppearanceModel.topLeftCorner = this.topLeftCorner;
            shapeAppearanceModel.topRightCorner = this.topRightCorner;
            shapeAppearanceModel.bottomRightCorner = this.bottomRightCorner;
            shapeAppearanceModel.bottomLeftCorner = this.bottomLeftCorner;
            shapeAppearanceModel.topLeftCornerSize = this.topLeftCornerSize;
            shapeAppearanceModel.topRightCornerSize = this.topRightCornerSize;
            shapeAppearanceModel.bottomRightCornerSize = this.bottomRightCornerSize;
            shapeAppearanceModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
            shapeAppearanceModel.topEdge = this.topEdge;
            shapeAppearanceModel.rightEdge = this.rightEdge;
            shapeAppearanceModel.bottomEdge = this.bottomEdge;
            shapeAppearanceModel.leftEdge = this.leftEdge;
            return shapeAppearanceModel;
        }

        /**
         * Creates a separate AbsoluteCornerSize of f for each corner. For example, f = 16 gives
         * four absolute sizes of 16 that replace any relative sizes.
         */
        public final void setAllCornerSizes(float f) {
            setTopLeftCornerSize(f);
            setTopRightCornerSize(f);
            setBottomRightCornerSize(f);
            setBottomLeftCornerSize(f);
        }

        public final void setBottomLeftCornerSize(float f) {
            this.bottomLeftCornerSize = new AbsoluteCornerSize(f);
        }

        public final void setBottomRightCornerSize(float f) {
            this.bottomRightCornerSize = new AbsoluteCornerSize(f);
        }

        public final void setTopLeftCornerSize(float f) {
            this.topLeftCornerSize = new AbsoluteCornerSize(f);
        }

        public final void setTopRightCornerSize(float f) {
            this.topRightCornerSize = new AbsoluteCornerSize(f);
        }

        // Leaves every field unset.
        public Builder(int i) {
        }
    }

    // Leaves every field unset.
    public ShapeAppearanceModel(int i) {
    }
}
