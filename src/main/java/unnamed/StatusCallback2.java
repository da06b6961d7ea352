package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Passes each Status and its ResultHolder, together with the stored CompletionCallback, to
 * FutureUtils2.setResult.
 */
public final class StatusCallback2 extends StatusResultStub {

    public final CompletionCallback callback;

    public StatusCallback2(CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override
    public final void onResult(Status status, ResultHolder resultHolder) {
        FutureUtils2.setResult(status, resultHolder, this.callback);
    }
}
