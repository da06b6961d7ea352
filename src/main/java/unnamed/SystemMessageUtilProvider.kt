package unnamed

/**
 * Creates an instance of [SyncErrorDialogHelper] from the provided [DialogLauncher].
 */
class SystemMessageUtilProvider(
    colorFactory: ServiceModule,
    private val systemMessageUtilProvider: InjectedProvider<DialogLauncher>
) : InjectedProvider<SyncErrorDialogHelper> {

    /**
     * Creates an instance of [SyncErrorDialogHelper].
     */
     override fun get(): SyncErrorDialogHelper {
        // Each call builds a new helper around a launcher taken from the wrapped provider.
        return SyncErrorDialogHelper(systemMessageUtilProvider.get())
    }
}
