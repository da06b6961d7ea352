/*
 * Checked exception that carries only a message string, passed to Exception.
 */
package unnamed;

public final class ValidationException2 extends Exception {
    public ValidationException2(String str) {
        super(str);
    }
}
