/*
 * Holds the arguments of one popup call and replays them each time Compose invokes it as a restart
 * lambda. The changed value Compose passes in is ignored; the flags come from the stored
 * changedFlags with the lowest bit forced on, passed through RecomposeFlags.update, and the stored
 * defaultFlags go through unchanged to SecureFlagPopup.showPopup.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeStateLambda : Function2<Composer, Int, Unit> {
    final val state: ComposeStateHolder
    final val onDismiss: Function0<Unit>
    final val config: ComposeTheme
    final val modifier: ComposableContent
    final val changedFlags: Int
    final val defaultFlags: Int

    constructor(
        state: ComposeStateHolder,
        onDismiss: Function0<Unit>,
        config: ComposeTheme,
        modifier: ComposableContent,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.config = config;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val flags = RecomposeFlags.update(this.changedFlags or 1)
        SecureFlagPopup.showPopup(
            this.state,
            this.onDismiss,
            this.config,
            this.modifier,
            composer,
            flags,
            this.defaultFlags
        )
    }
}
