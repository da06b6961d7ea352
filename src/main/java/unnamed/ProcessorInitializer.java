/*
 * Function0 that, when invoked, wraps the stored Compose state in a SetTrueAction2 and passes it
 * with the context to ContextUtilsKt.runWhenOnline, then returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProcessorInitializer implements Function0 {
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public ProcessorInitializer(Context context, androidx.compose.runtime.MutableState state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A new action object is built on every invocation.
        SetTrueAction2 directionKey = new SetTrueAction2(this.state);
        ContextUtilsKt.runWhenOnline(this.context, directionKey);
        return Unit.INSTANCE;
    }
}
