/*
 * Sets a shared AtomicBoolean to true when run, so any holder of the same flag can see that the
 * task ran.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter2 implements Runnable {
    public final AtomicBoolean flag;

    public FlagSetter2(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        flag.set(true);
    }
}
