/*
 * Single-method contract whose check() returns a boolean result.
 */
package unnamed;

public interface BooleanCheck {
    boolean check();
}
