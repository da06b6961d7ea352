/*
 * Two composable lambdas with empty bodies, kept as shared singletons. Callers can pass them
 * wherever content is required but nothing should be drawn.
 */
package unnamed

// Composable contents that emit nothing.
object EmptyComposableSingletons2 {
    @JvmField
    val firstEmptyContent = ComposableLambdaImpl(false, 954879418) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    val secondEmptyContent = ComposableLambdaImpl(false, 1918065384) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        }
    }
}
