package unnamed

// Keeps the receiver updated with the predicate's result while both states are PostExit.
suspend fun MutableStateFlow2<Boolean>.collectExitState(
    stateSource: ObservableNode<VisibilityState>,
    predicate: MutableState3<(VisibilityState, VisibilityState) -> Boolean>
) {
    val resultState2 = this
    SnapshotFlows.create {
        stateSource.state.current.value == VisibilityState.PostExit &&
                stateSource.exit.value == VisibilityState.PostExit
    }.collect {
        // The predicate runs only while both the current and exit states are PostExit. Any other
        // combination writes false.
        resultState2.value =
            if (it) predicate.value(
                stateSource.state.current.value,
                stateSource.exit.value
            ) else false
    }
}
