package unnamed

/**
 * Base of the commands and sync handlers that the training, observation and download code builds
 * and runs with the app's analytics (TrainingCommandFactory returns one of these per action).
 */
abstract class AbstractSyncHandler {

    /** Name logged with the command's analytics events; subclasses may give their own. */
    open fun getCommandName(): String = javaClass.simpleName

    abstract fun execute(appAnalytics: AppAnalytics)

    /** Runs the command: the download icon's name for [execute] (ElementRefInvoker). */
    fun handle(appAnalytics: AppAnalytics) = execute(appAnalytics)

    /** Runs the command: the download status view's name for [execute] (TrackingAction). */
    fun track(appAnalytics: AppAnalytics) = execute(appAnalytics)
}
