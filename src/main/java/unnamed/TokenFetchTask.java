package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * A Runnable that reports the value returned by messaging.a() to onSuccess, or passes any
 * Exception to onFailure.
 */
public final class TokenFetchTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final CompletionCallback callback;

    public TokenFetchTask(FirebaseMessaging messaging, CompletionCallback callback) {
        this.messaging = messaging;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CompletionCallback cb = this.callback;
        com.google.firebase.messaging.a instanceId = FirebaseMessaging.l;
        FirebaseMessaging instance = this.messaging;
        try {
            // onSuccess runs inside the try, so an exception thrown by the callback itself also
            // reaches onFailure.
            cb.onSuccess(instance.a());
        } catch (Exception e) {
            cb.onFailure(e);
        }
    }
}
