package unnamed

/**
 * As an object, every use shares one no-op instance.
 */
object UnitLambda2 : Function1<List<*>, Unit> {
    // The list is ignored.
    override fun invoke(p1: List<*>) {
    }
}
