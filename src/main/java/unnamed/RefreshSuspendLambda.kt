package unnamed

/**
 * Lets callers run ScreenSyncRepository.refresh as a suspend call and wait until it returns.
 */
public final class RefreshSuspendLambda(val owner: ScreenSyncRepository) {
    public suspend fun invoke() {
        owner.refresh()
    }
}
