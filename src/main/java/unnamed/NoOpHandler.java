/*
 * Implements AnimationSpec2 and adds no members or state of its own.
 */
package unnamed;

public final class NoOpHandler implements AnimationSpec2 {
}
