package unnamed

/**
 * One shared instance, so every use passes the same lambda object.
 */
object ComposableSingletonLambda {
    // Content that renders nothing; it only skips its group when the composer allows it.
    @JvmField
    val emptyContent = GY(false, -1741544742) { composer: y00, changed: Int ->
        if ((changed and 3) == 2 && composer.r()) {
            composer.x()
        }
    }
}
