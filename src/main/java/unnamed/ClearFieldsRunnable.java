/*
 * When run, sets the target holder's pending field and then its current field to null.
 */
package unnamed;

public final class ClearFieldsRunnable implements Runnable {
	public final ClearableHolder target;

	public ClearFieldsRunnable(ClearableHolder receiver) {
		this.target = receiver;
	}

	@Override
	public final void run() {
		ClearableHolder target = this.target;
		target.pending = null;
		target.current = null;
	}
}
