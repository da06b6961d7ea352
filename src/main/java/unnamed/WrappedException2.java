/*
 * Unchecked exception carrying a message and a cause, both passed to RuntimeException.
 */
package unnamed;

public final class WrappedException2 extends RuntimeException {
    public WrappedException2(String str, Throwable th) {
        super(str, th);
    }
}
