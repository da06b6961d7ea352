/*
 * When run, sets the owner's timer timeout to the stored delay and clears the owner's pending task
 * reference.
 */
package unnamed;

public final class ClearAfterDelayRunnable implements Runnable {
	public final long delayMillis;
	public final StateOwner owner;

	public ClearAfterDelayRunnable(StateOwner stateOwner, long delayMillis) {
		this.delayMillis = delayMillis;
		this.owner = stateOwner;
	}

	@Override
	public final void run() {
		StateOwner stateOwner = this.owner;
		long delay = this.delayMillis;
		stateOwner.stateHolder.getTimer().setTimeout(delay);
		// Cleared only after the timeout is set, so the task counts as pending until that step is
		// done.
		stateOwner.pendingTask = null;
	}
}
