/*
 * Empty marker interface that tags a type without adding any methods.
 */
package unnamed;

public interface CardMarker {}
