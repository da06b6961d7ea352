/*
 * Connects an asynchronous HTTP call to a suspended coroutine. The HTTP client calls onResponse or
 * onFailure, and each resumes the stored continuation with a Kotlin Result holding either the
 * Response or the IOException. invoke takes a cancellation cause and cancels the call, so it can
 * serve as the continuation's cancellation handler.
 */
package unnamed;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CoroutineCallback
implements Callback,
Function1 {
    public final Call call;
    public final CancellableContinuationImpl continuation;

    public CoroutineCallback(Call call, CancellableContinuationImpl cancellableContinuationImpl) {
        this.call = call;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final Object invoke(Object cause) {
        try {
            this.call.cancel();
        }
        catch (Throwable ignored) {}
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // A failure on a call that is already cancelled, for example through invoke, is dropped
        // instead of resuming the continuation a second way.
        if (!call.isCanceled()) {
            Object result = Result.constructor_impl(ResultKt.createFailure(iOException));
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(Result.constructor_impl(response));
    }
}
