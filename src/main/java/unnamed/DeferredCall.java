/*
 * Runnable that hands a stored position to a Presenter when it runs.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final long position;
    public final Presenter presenter;

    public DeferredCall(Presenter presenter, long j) {
        this.position = j;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The position is fixed at construction, so every run presents the same value.
        this.presenter.present(this.position);
    }
}
