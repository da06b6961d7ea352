/*
 * Completion callback that receives a Throwable and sets the loading state to false only when the
 * repository reports it is no longer syncing, so an ongoing sync leaves the loading state
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelCheckCallback implements Function1 {
    public final SyncRepository $job;
    public final MutableState $isLoading;

    public CancelCheckCallback(SyncRepository syncRepository, MutableState mutableState) {
        this.$job = syncRepository;
        this.$isLoading = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (!this.$job.isSyncing()) {
            this.$isLoading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
