/*
 * Reacts to each step from the holder: a read step may call readData depending on the current
 * state, and a write step goes to handleWrite.
 */
package unnamed

class StateMachineCollector(val stateMachine: DataStoreHolder<Any>) : suspend (DataStoreHolder.Step) -> Unit {
    override suspend fun invoke(state: DataStoreHolder.Step) {
        if (state is DataStoreHolder.Step.Read) {
            when (val current = stateMachine.state.value) {
                is DataState -> {}
                is ReadErrorState -> {
                    // Retries only when the stored error is the very instance the read step
                    // carries, compared by identity. A different error instance is left alone.
                    if (current === state.instance) {
                        stateMachine.readData()
                    }
                }
                // An uninitialized state always starts a read, an existing data state ignores the
                // read, and a final state throws.
                UninitializedState -> {
                    stateMachine.readData()
                }
                is FinalState -> throw IllegalStateException("Can't read in final state.")
            }
        } else if (state is DataStoreHolder.Step.Write) {
            stateMachine.handleWrite(state)
        }
    }
}
