package unnamed

/**
 * Build-wide switches.
 */
object AppConfig {
    /**
     * True in builds that keep the legacy (non-mobile-only) connections; the mobile-only training
     * setting is then not offered.
     */
    @JvmField
    var canUseLegacyConnections: Boolean = false
}
