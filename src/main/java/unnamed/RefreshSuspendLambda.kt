package unnamed

/**
 * Lets callers run SyncRepository2.refresh as a suspend call and wait until it returns.
 */
public final class RefreshSuspendLambda(val owner: SyncRepository2) {
    public suspend fun invoke() {
        owner.refresh()
    }
}
