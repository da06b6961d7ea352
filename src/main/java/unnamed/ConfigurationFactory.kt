/*
 * Each create call copies five configuration values unchanged into a new FrameworkOpenHelper and
 * keeps no state between calls.
 */
package unnamed

/**
 * Creates a [FrameworkOpenHelper] from the values of an [OpenHelper.Configuration].
 */
internal class ConfigurationFactory : OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        // Named arguments pass every value through as it is, so their order does not matter.
        return FrameworkOpenHelper(name = configuration.name,
            callback = configuration.callback,
            context = configuration.context,
            useNoBackupDirectory = configuration.useNoBackupDirectory,
            allowDataLossOnRecovery = configuration.allowDataLossOnRecovery)
    }
}
