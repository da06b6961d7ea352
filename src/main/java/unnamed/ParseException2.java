/*
 * Checked exception that carries a message and the Throwable that caused it.
 */
package unnamed;

public final class ParseException2 extends Exception {
    public ParseException2(String message, Throwable e) {
        super(message, e);
    }
}
