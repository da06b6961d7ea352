/*
 * Abstract task tied to a ClientSession; cancel sets cachedResult to null under the task's own
 * lock, then removes the task from the session's pendingTasks under that collection's lock.
 */
package unnamed;

public abstract class TaskBase {
    public final ClientSession owner;
    public Boolean cachedResult;
    public boolean isCancelled;

    public TaskBase(ClientSession session) {
        cachedResult = Boolean.TRUE;
        owner = session;
    }

    public abstract void execute();

    public final void cancel() {
        synchronized (this) {
            cachedResult = null;
        }
        synchronized (owner.pendingTasks) {
            owner.pendingTasks.remove(this);
        }
    }
}
