/*
 * Stores a result code and a Serializable payload so they can be delivered later. When run, it
 * passes both to method a on the owner's field b, on whichever thread runs it.
 */
package unnamed;

import java.io.Serializable;

public final class DeferredCallbackRunnable implements Runnable {
    public final androidx.profileinstaller.b owner;
    public final int resultCode;
    public final Serializable resultData;

    public DeferredCallbackRunnable(androidx.profileinstaller.b bVar, int i, Serializable serializable) {
        this.owner = bVar;
        this.resultCode = i;
        this.resultData = serializable;
    }

    @Override
    public final void run() {
        this.owner.b.a(this.resultCode, this.resultData);
    }
}
