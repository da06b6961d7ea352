/*
 * Holds pending scroll requests and ends all of them at once, either by cancelling or by resuming
 * their continuations.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CancellableContinuation;

public final class RequestCanceller {
    public final JobList<ScrollIntoViewNode.Request> requests = new JobList<>(new ScrollIntoViewNode.Request[16]);

    public final void cancelAll(CancellationException cancellationException) {
        JobList<ScrollIntoViewNode.Request> jobList2 = requests;
        int i = jobList2.size;
        // The continuations are copied out first, so the cancel loop does not depend on the list,
        // which the cancellations are expected to empty. If any request is left afterwards, the
        // method throws.
        CancellableContinuation[] cancellableContinuations = new CancellableContinuation[i];
        for (int i2 = 0; i2 < i; i2++) {
            cancellableContinuations[i2] = ((ScrollIntoViewNode.Request) jobList2.content[i2]).continuation;
        }
        for (int i3 = 0; i3 < i; i3++) {
            cancellableContinuations[i3].cancel(cancellationException);
        }
        if (!jobList2.isEmpty()) {
            throw new IllegalStateException("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        JobList<ScrollIntoViewNode.Request> jobList2 = this.requests;
        // A size of 0 gives the range 0..-1, so the loop body never runs and only clear executes.
        IntRange range = new IntRange(0, jobList2.size - 1);
        int first = range.getFirst();
        int last = range.getLast();
        if (first <= last) {
            while (true) {
                ((ScrollIntoViewNode.Request) jobList2.content[first]).continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                if (first == last) {
                    break;
                } else {
                    first++;
                }
            }
        }
        // Unlike cancelAll, this clears the list itself once every continuation has been resumed
        // with Unit.
        jobList2.clear();
    }
}
