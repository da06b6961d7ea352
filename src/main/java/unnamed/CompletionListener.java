/*
 * Adds the given completer to the holder host's results, marks the holder's state done, and
 * returns an empty string as the attach result.
 */
package unnamed;

public final class CompletionListener implements CallbackHost.CompleterAttacher {
    public final CaptureResultsHolder.Holder holder;

    public CompletionListener(CaptureResultsHolder.Holder holder) {
        this.holder = holder;
    }

    @Override
    public Object onResult(CallbackHost.CallbackCompleter completer) {
        CaptureResultsHolder.Holder holder = this.holder;
        holder.host.results.addResult(completer);
        holder.state.done = true;
        return "";
    }
}
