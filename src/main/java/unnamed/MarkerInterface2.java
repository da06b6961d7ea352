/*
 * Declares no members of its own and only extends MarkerInterface.
 */
package unnamed;

public interface MarkerInterface2 extends MarkerInterface {
}
