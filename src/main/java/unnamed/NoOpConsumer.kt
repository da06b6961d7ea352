package unnamed

/**
 * Ignores the received configuration.
 */
class NoOpConsumer : (UPServerConfigModel) -> Unit {
    /**
     * The config is neither stored nor read, so calling this has no effect.
     */
    override fun invoke(config: UPServerConfigModel) {}
}
