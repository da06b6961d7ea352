package unnamed

/**
 * A confirmation's cancel: the dialog closes and nothing else happens (the notes tab's delete question). Written
 * from its caller (ResultRouter).
 */
class CancelListener : () -> Unit {
    override fun invoke() = Unit
}
