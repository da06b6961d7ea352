/*
 * Calls the owner's process method, with the owner itself as the argument, each time it runs.
 */
package unnamed;

public final class RunnableTarget implements Runnable {
	public final TaskOwner owner;

	public RunnableTarget(TaskOwner taskOwner) {
		this.owner = taskOwner;
	}

	@Override
	public final void run() {
		TaskOwner taskOwner = this.owner;
		taskOwner.process(taskOwner);
	}
}
