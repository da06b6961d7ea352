/*
 * Composed modifier: within a replaceable group it remembers a size state starting at
 * IntSizeValue(0L), a reader built from stateHolder and that state, and a size updater tied to the
 * current density, then chains a StateModifierElement of reader and updater onto the given
 * modifier.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateModifierFactory(val stateHolder: ScreenController) :
    Lambda<androidx.compose.ui.d>(3),
    (androidx.compose.ui.d, Composer2, Int) -> androidx.compose.ui.d {

    override fun invoke(modifier: androidx.compose.ui.d, composer: Composer2, changed: Int): androidx.compose.ui.d {
        composer.startReplaceableGroup(1980580247)
        val density = composer.consume(CompositionLocals.localDensity) as Density2
        // Remembered slots are read in this fixed order on each composition; the size state is
        // created only once.
        var sizeValue = composer.rememberedValue()
        val empty = Composer2.Empty
        if (sizeValue === empty) {
            sizeValue = SnapshotStates.mutableStateOf(IntSizeValue(0L))
            composer.updateRememberedValue(sizeValue)
        }
        val sizeState = sizeValue as MutableState2

        val controllerChanged = composer.changed(stateHolder)
        var stateReader = composer.rememberedValue()
        // Recreated when stateHolder changes, so the reader uses the current controller.
        if (controllerChanged || stateReader === empty) {
            stateReader = ControllerStateFunction(stateHolder, sizeState)
            composer.updateRememberedValue(stateReader)
        }
        val readState = stateReader as Function0<*>

        val densityChanged = composer.changedInstance(density)
        var sizeUpdater = composer.rememberedValue()
        // Likewise recreated when the density instance changes.
        if (densityChanged || sizeUpdater === empty) {
            sizeUpdater = SizeChangeFunction(density, sizeState)
            composer.updateRememberedValue(sizeUpdater)
        }
        val updateSize = sizeUpdater as Function1<*, *>

        val defaultEntry = ModifierConstants.defaultEntry
        val element = StateModifierElement(readState, updateSize)
        val result = androidx.compose.ui.c.a(modifier, UnitCallbackHolder.unitCallback, element)
        // Closes the group opened at the start; both calls must stay paired.
        composer.endReplaceableGroup()
        return result
    }
}
