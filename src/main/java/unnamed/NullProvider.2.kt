package unnamed

/**
 * Holds no state and always returns null, so one shared instance serves every caller.
 */
object NullProvider : Function0<Tu?> {
    override fun invoke(): Tu? {
        return null
    }
}
