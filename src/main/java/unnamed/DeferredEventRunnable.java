/*
 * Bundles an owner, a request and a callback so the work can run later as a Runnable. When run, it
 * turns the request into an event and passes the event with the callback to the owner's c.B.
 */
package unnamed;

public final class DeferredEventRunnable implements Runnable {

    public final androidx.media3.exoplayer.j owner;

    public final PlaybackRequests.Request request;

    public final PlaybackListeners.Callback callback;

    public DeferredEventRunnable(androidx.media3.exoplayer.j owner,
            PlaybackRequests.Request request,
            PlaybackListeners.Callback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.j owner = this.owner;
        // The event is produced when run() executes, not when the runnable is created.
        PlaybackEvent message = this.request.toEvent();
        owner.c.B(message, callback);
    }
}
