package unnamed

// Reads showDefault State from ScrollController
class StateReaderLambda(val owner: ScrollController) : () -> Unit {
    /**
     * The value is read and discarded, and the call has no other effect.
     */
    override fun invoke() {
        owner.showDefault.value
    }
}
