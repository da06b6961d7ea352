/*
 * A single-method boolean test over an untyped key.
 */
package unnamed;

public interface Predicate2 {

  boolean test(Object key);

}
