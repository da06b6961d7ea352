/*
 * Writes newValue into the state only when its packedSize or its size is different from the
 * current value.
 */
package unnamed

import kotlin.Unit

internal class StateUpdater(val newValue: ResultRecord, val state: MutableState3<ResultRecord>) : Function0<Unit?> {
    public override fun invoke() {
        val currentValue = this.state.getValue()
        // Leaving equal values unwritten avoids needless state updates.
        if (!SizeUtils.areEqual(this.newValue.packedSize, currentValue.packedSize)) {
            this.state.setValue(this.newValue)
        } else if (this.newValue.size != currentValue.size) {
            this.state.setValue(this.newValue)
        }
    }
}
