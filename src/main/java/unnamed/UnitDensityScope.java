/*
 * Singleton whose size, density and layout direction never change. The direction is assigned in
 * the static block, and the density is one shared DensityImpl instance.
 */
package unnamed;

/* Fixed draw parameters: left-to-right layout and a density of 1 with a font scale of 1.
 */
public final class UnitDensityScope implements DrawCacheParams {
   public static final UnitDensityScope INSTANCE = new UnitDensityScope();
   public static final LayoutDirection LAYOUT_DIRECTION_LTR;
   public static final DensityImpl DEFAULT_DENSITY = new DensityImpl(1.0F, 1.0F);

   @Override
   public final long getSize() {
      // Always returns the same constant, whatever is drawn.
      return 9205357640488583168L;
   }

   @Override
   public final DensityScope getDensity() {
      return DEFAULT_DENSITY;
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return LAYOUT_DIRECTION_LTR;
   }

   static {
      LayoutDirection direction = LayoutDirection.Ltr;
      LAYOUT_DIRECTION_LTR = direction;
   }
}
