/*
 * Implements Defaults2 and adds no members of its own.
 */
package unnamed;

public final class NoOpModule implements Defaults2 {}
