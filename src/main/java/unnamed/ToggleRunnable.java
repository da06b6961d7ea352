/*
 * Runnable that calls setActive(true) on its AnimationHost each time it runs. It never passes
 * false.
 */
package unnamed;

public final class ToggleRunnable implements Runnable {
    public final AnimationHost host;

    public ToggleRunnable(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.setActive(true);
    }
}
