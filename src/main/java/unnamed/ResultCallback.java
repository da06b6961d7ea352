/*
 * A single Function1 that serves two callbacks, chosen by mode. Mode 0 treats target as a
 * CompletableFuture and completes it from a completion cause. Any other mode treats target as a
 * SearchModernViewModel and publishes a non-null search result as a successful Resource. Both
 * branches return Unit.
 */
package unnamed;

import com.zalnovik.learning.models.TrainingSearchResult;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ResultCallback implements Function1 {
    public final int mode;
    public final Object target;

    public ResultCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                CompletableFuture a = (CompletableFuture) target;
                // kotlinx.coroutines.future's completion of a Job's future (FutureKt.a of the renamed copy).
                Throwable cause = (Throwable) obj;
                // A null cause means normal completion, so the future completes with Unit;
                // otherwise it fails with that throwable.
                if (cause == null) {
                    a.complete(Unit.INSTANCE);
                } else {
                    a.completeExceptionally(cause);
                }
                return Unit.INSTANCE;

            }
            default: {
                TrainingSearchResult it = (TrainingSearchResult) obj;
                // A null result leaves the current state as it was, so no empty success is
                // published.
                if (it != null) {
                    SearchModernViewModel vm = (SearchModernViewModel) target;
                    // The Resource carries the result with SUCCESS status and null in its last two
                    // slots.
                    Resource resource = new Resource<>(ResultStatus.SUCCESS, it, null, null);
                    vm.searchResultsState.setValue(resource);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
