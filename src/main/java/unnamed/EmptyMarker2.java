/*
 * Final class with no fields or methods; only the type and its implicit no-argument constructor
 * exist.
 */
package unnamed;

public final class EmptyMarker2 {
}
