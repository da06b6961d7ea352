package unnamed

/**
 * Lets callers run SyncRepository.refresh as a suspend call and wait until it returns.
 */
public final class RefreshSuspendLambda(val owner: SyncRepository) {
    public suspend fun invoke() {
        owner.refresh()
    }
}
