package unnamed

/**
 * Copies the owner's current line state into previous, so afterwards both fields hold the same
 * value.
 */
object SyncSelectionLambda : Function1<AlignmentLineOwner, Unit> {

    override operator fun invoke(owner: AlignmentLineOwner) {
        owner.lineState().previous = owner.lineState().current
    }

}
