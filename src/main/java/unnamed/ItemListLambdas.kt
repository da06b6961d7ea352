package unnamed

/**
 * Cached composable content used for placeholder list items.
 */
object ItemListLambdas {
    /**
     * Holds one shared ItemsLambda instance, so every placeholder list reuses the same lambda.
     */
    @JvmField
    val placeholderItems: CachedComposableLambda = CachedComposableLambda(false, -2066670737, ItemsLambda.instance)
}
