/*
 * Lets one batch run on an executor: call passes the owner's key and items to the owner's handler.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final BatchOwner owner;
    public final List items;

    public CallableTask(BatchOwner batchOwner, List list) {
        this.owner = batchOwner;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.owner.handler.handle(this.owner.key, this.items);
        return null;
    }
}
