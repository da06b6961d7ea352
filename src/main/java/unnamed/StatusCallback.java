/*
 * Completer attacher that stores the completer it receives in a shared AtomicReference, where
 * other holders of that reference can reach it. It returns the unique key with "-status" appended,
 * so "abc-1" yields "abc-1-status".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StatusCallback implements CallbackHost.CompleterAttacher {
    public final AtomicReference $completer;
    public final String $uniqueNameKeyWithId;

    public StatusCallback(AtomicReference completer, String uniqueNameKeyWithId) {
        this.$completer = completer;
        this.$uniqueNameKeyWithId = uniqueNameKeyWithId;
    }

    @Override
    public final Object attach(CallbackHost.CallbackCompleter callbackCompleter) {
        this.$completer.set(callbackCompleter);
        return StringBuilders.concat(new StringBuilder(), this.$uniqueNameKeyWithId, "-status");
    }
}
