package unnamed

/**
 * Returns 125 converted from dp to pixels through the given density scope.
 */
class ValueLookupLambda(private val ds: DensityScope): () -> Float {
    override fun invoke(): Float {
        return ds.dpToPx(125)
    }
}
