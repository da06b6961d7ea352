/*
 * Pairs a coroutine Job with a value of type T.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobResult<T> {
    public final Job job;
    public final T value;

    public JobResult(Job job2, T t) {
        this.job = job2;
        this.value = t;
    }
}
