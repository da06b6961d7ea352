/*
 * A one-argument callback that receives a Throwable without reading it. It sets the held state to
 * false only when the repository reports it is not running, and otherwise leaves the state as it
 * was.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerAction implements Function1<Throwable, Unit> {
    public final ScreenSyncRepository repository;
    public final MutableState state;

    public ErrorHandlerAction(ScreenSyncRepository syncRepository2, MutableState mutableState) {
        this.repository = syncRepository2;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        Throwable error = obj;
        if (!this.repository.isRunning()) {
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
