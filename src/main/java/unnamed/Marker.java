/*
 * Annotation type with no elements. No retention is declared, so it defaults to class-file
 * retention.
 */
package unnamed;

public @interface Marker {
}
