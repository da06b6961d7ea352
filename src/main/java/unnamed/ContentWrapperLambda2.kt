package unnamed

import androidx.compose.runtime.Composer

// Re-runs ContentWrapper with the captured arguments when its scope is recomposed
class ContentWrapperLambda2(
    private val onClick: () -> Unit,
    private val config: ContentWrapperConfig,
    private val content: ComposableBlock,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The caller's flags are ignored. Bit 0 of the captured changed value is always set before
        // refreshing.
        ContentWrapper(onClick, config, content, composer, refreshChangedFlags(changed or 1))
    }
}
