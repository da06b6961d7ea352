/*
 * Handles smart-card image events. A forward event writes the content's unpacked width and height
 * into two states, and an idle event is logged.
 */
package unnamed

import timber.log.Timber

import kotlin.Unit

class SizeStateUpdater2(val widthState: MutableState3<Int>, val heightState: MutableState3<Int>) : Function1<MappedResult.SmartCardUiEvent, Unit?> {
    public override fun invoke(state: MappedResult.SmartCardUiEvent) {
        if (state is MappedResult.SmartCardUiEvent.ForwardEvent) {
            // One packed value holds both dimensions, and PackedSize splits it into width and
            // height.
            val packedSize = state.content.packedSize()
            this.widthState.setValue(PackedSize.getWidth(packedSize).toInt())
            this.heightState.setValue(PackedSize.getHeight(packedSize).toInt())
        } else if (state is MappedResult.SmartCardUiEvent.IdleEvent) {
            Timber.d("Caught Error in AsyncImage: ${state.result}")
        }
    }
}
