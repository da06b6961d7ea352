package unnamed

/** `Function1` trampoline forwarding `(SemanticsScope)` to
 *  `SemanticsHelper.setDialogState(scope, state.value)`. */
class DialogStateListener(private val state: DialogState) :
    Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        // Reads state.value on every call, so the latest value is applied.
        SemanticsHelper.setDialogState(scope, state.value)
    }
}
