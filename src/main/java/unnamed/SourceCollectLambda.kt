package unnamed

/**
 * A suspending lambda that runs the sync of the given repository.
 *
 * @param source The repository to sync.
 */

class SourceCollectLambda(private val source: ScreenSyncRepository){
    suspend operator fun invoke(){
        // Suspends until the sync finishes; an exception from it reaches the caller.
        source.sync()
    }
}
