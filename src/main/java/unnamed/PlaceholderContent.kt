package unnamed

/**
 * Composable lambda that reads the composable held in [contentState] and invokes it.
 */
class PlaceholderContent(private val contentState: MutableState<*>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The held value must be a two-argument function, otherwise the cast throws.
            val defaults = ContentDefaults.instance
            (contentState.value as (Composer, Int) -> Any?).invoke(composer, 0)
        }
    }
}
