package unnamed

/** Leaving add note asked first: Cancel keeps the user on the note (the dialog closes). Written from its caller. */
class CancelDialogAction : () -> Unit {
    override fun invoke() = Unit
}
