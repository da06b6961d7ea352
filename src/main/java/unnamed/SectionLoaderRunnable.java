/*
 * Runnable that, when run, subscribes the section callback to its owner's live data.
 */
package unnamed;

import java.util.Objects;

public final class SectionLoaderRunnable implements Runnable {
    public final SectionCallback callback;
    public final TaskOwner owner;

    public SectionLoaderRunnable(TaskOwner taskOwner, SectionCallback sectionCallback) {
        this.owner = taskOwner;
        this.callback = sectionCallback;
    }

    @Override
    public final void run() {
        TaskOwner taskOwner = this.owner;
        // Throws a NullPointerException if the owner's live data has not been set yet.
        Objects.requireNonNull(taskOwner.liveData);
        taskOwner.liveData.observe(this.callback);
    }
}
