package unnamed

object EmptyComposableSingletons {
    /**
     * One shared instance, so every caller reuses this lambda instead of creating its own.
     */
    @JvmField
    val emptyContent = ComposableLambda2(false, -91331245, EmptyContent)

    // Content that draws nothing; it only skips its group when the composer allows it
    object EmptyContent : (Composer2, Int) -> Unit {
        override fun invoke(composer: Composer2, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
