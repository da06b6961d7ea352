/*
 * Reports stateSource to onChanged: first its current value, then, after stateSink is set to true,
 * each value snapshotFlow emits; nothing happens when enabled is false.
 */
package unnamed

class BooleanStateCollector(
    private val enabled: Boolean,
    private val onChanged: (Boolean) -> Unit,
    private val stateSource: State<Boolean>,
    private val stateSink: MutableState<Boolean>
) {
    suspend fun collectState() {
        if (enabled) {
            onChanged(stateSource.value)
            stateSink.value = true
            snapshotFlow { stateSource.value }
                .collect {
                    onChanged(it)
                }
        }
    }
}
