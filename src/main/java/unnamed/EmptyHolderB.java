/*
 * Final class with no members; it holds nothing and does nothing.
 */
package unnamed;

public final class EmptyHolderB {
}
