/*
 * A no-argument action that, when invoked, wraps the held state in a StateUpdateCallback. It
 * passes that callback, with the held context, coroutine scope, lock and two strings, to
 * SubmissionSectionKt.checkMediaHubAndNotify, then returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class AsyncLoaderAction implements Function0 {
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final SingleFlightLock singleFlightLock;
    public final String firstText;
    public final String secondText;
    public final MutableState state;

    public AsyncLoaderAction(Context context, CoroutineScope coroutineScope, SingleFlightLock singleFlightLock, String str, String str2, MutableState mutableState) {
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.singleFlightLock = singleFlightLock;
        this.firstText = str;
        this.secondText = str2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // A new callback is built on every invoke, and each one writes into the same captured
        // state object.
        StateUpdateCallback callback = new StateUpdateCallback(this.state);
        SubmissionSectionKt.checkMediaHubAndNotify(this.context, this.coroutineScope, this.singleFlightLock, this.firstText, this.secondText, callback);
        return Unit.INSTANCE;
    }
}
