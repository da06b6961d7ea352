/*
 * Returns the same stored RetryConfig on every invocation, ignoring the builder and changed
 * arguments.
 */
package unnamed

class ConstantComposableLambda(
    private val value: RetryConfig
) : (ContentState.ConfigBuilder, Composer, Int) -> RetryConfig {

    override fun invoke(builder: ContentState.ConfigBuilder, composer: Composer, changed: Int): RetryConfig {
        // empty group around the constant result
        composer.startReplaceGroup(438406499)
        composer.endReplaceGroup()
        return this.value
    }
}
