/*
 * Shares one RectangleShapeFactory so callers need not create their own.
 */
package unnamed;

public final class ShapeFactories {
   public static final RectangleShapeFactory RECTANGLE_SHAPE = new RectangleShapeFactory();
}
