package unnamed

/**
 * Reads the current value of a [FloatStateHolder] so that it can be saved.
 */
object FloatStateReader : Function2<Predicate2, FloatStateHolder, Float> {
    /**
     * Ignores scope and saves only the holder's current float.
     */
    override fun invoke(scope: Predicate2, key: FloatStateHolder): Float {
        return key.getFraction()
    }
}
