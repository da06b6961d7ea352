package unnamed

/**
 * Singleton lambda that applies semantics to a receiver
 */
object SingletonLambda : (SemanticsScope) -> Unit {

    /**
     * Holds no state, so one shared instance serves every semantics block.
     */
    override fun invoke(scope: SemanticsScope) {
        SemanticsSetup.configure(scope)
    }
}
