/*
 * Passes each progress value and the finish signal from a progress source to a callback,
 * unchanged.
 */
package unnamed;

public final class ForwardingListener implements ProgressSource.Listener
{
    public final ProgressListener.Callback delegate;
    
    public ForwardingListener(final ProgressListener.Callback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void onProgress(final int n) {
        this.delegate.onProgress(n);
    }
    
    @Override
    public final void onFinished() {
        this.delegate.onFinished();
    }
}
