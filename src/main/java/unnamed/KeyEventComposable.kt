/*
 * Builds a key-event modifier for a text input inside a replaceable composition group. A paging
 * state holder and a key combiner are created on first composition and kept in composer slots
 * afterwards. A fresh KeyEventHandler is built from them and the constructor values on every call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent

class KeyEventComposable(
    val keyState: KeyInputState,
    val keyEventHandler: KeyEventDelegate,
    val focusManager: FocusController,
    val enabled: Boolean,
    val readOnly: Boolean,
    val settings: KeyInputSettings,
    val navigator: KeyNavigator,
    val logger: KeyInputLogger,
    val flags: Int
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(851809892)
        var pagingState = composer.rememberedValue()
        // Slots are read by position, so the three rememberedValue reads must keep this order, or
        // recomposition hands back the wrong objects.
        if (pagingState === Composer.Empty) {
            pagingState = PagingStateHolder()
            composer.updateRememberedValue(pagingState)
        }
        var keyCombiner = composer.rememberedValue()
        if (keyCombiner === Composer.Empty) {
            keyCombiner = KeyCombiner()
            composer.updateRememberedValue(keyCombiner)
        }
        val handler = KeyEventHandler(
            keyState,
            keyEventHandler,
            focusManager,
            enabled,
            readOnly,
            pagingState as PagingStateHolder,
            settings,
            navigator,
            keyCombiner as KeyCombiner,
            logger,
            flags
        )

        // The key handler reference is remembered until the handler changes
        val handlerChanged = composer.changed(handler)
        var processKeyEvent = composer.rememberedValue()
        if (handlerChanged || processKeyEvent === Composer.Empty) {
            processKeyEvent = handler::process
            composer.updateRememberedValue(processKeyEvent)
        }
        @Suppress("UNCHECKED_CAST")
        val keyModifier = androidx.compose.ui.input.key.a.a(processKeyEvent as (KeyEvent) -> Boolean)
        // This must pair with startReplaceableGroup above; unbalanced groups corrupt the
        // composer's slot table.
        composer.endReplaceableGroup()
        return keyModifier
    }
}
