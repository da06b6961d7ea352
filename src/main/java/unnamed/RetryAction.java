/*
 * A task that schedules the same request again through the owner's workScheduler, with the count
 * increased by one (count 2 schedules attempt 3). It always returns null.
 */
package unnamed;

public final class RetryAction implements Runner.Task {
    public final RetryOwner owner;

    public final RetryRequest request;

    public final int count;

    public RetryAction(RetryOwner retryOwner, RetryRequest retryRequest, int i) {
        this.owner = retryOwner;
        this.request = retryRequest;
        this.count = i;
    }

    @Override
    public final Object execute() {
        this.owner.workScheduler.schedule(this.request, this.count + 1);
        return null;
    }
}
