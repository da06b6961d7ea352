/*
 * Checked exception that carries another throwable as its cause and takes its message from that
 * cause.
 */
package unnamed;

public final class ExceptionWrapper extends Exception {
	public ExceptionWrapper(Throwable th) {
		super(th);
	}
}
