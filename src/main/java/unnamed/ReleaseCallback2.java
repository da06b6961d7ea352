/*
 * A release callback that decrements owner.b while holding owner.a's lock, closing owner when the
 * count reaches zero and owner.c is set. It then forwards the image to owner.f.
 */
package unnamed;

import androidx.camera.core.b;
import androidx.camera.core.f;

public final class ReleaseCallback2 implements b.a {

    public final f owner;

    public ReleaseCallback2(f owner) {
        this.owner = owner;
    }

    @Override
    public final void b(b image) {
        f owner = this.owner;
        b.a listener;
        synchronized (owner.a) {
            owner.b--;
            if (owner.c) {
                if (owner.b == 0) {
                    owner.close();
                }
            }
            // The listener is read under the lock but invoked after the lock is released, so it
            // runs without holding owner.a.
            listener = owner.f;
        }
        if (listener != null) {
            listener.b(image);
        }
    }

}
