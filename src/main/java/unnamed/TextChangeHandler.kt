package unnamed

/** Stores the new text in the state holder and passes it on to the callback. */
class TextChangeHandler(
    val stateHolder: MutableState3<String>,
    val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The holder is updated first, so the callback can read the new text from it.
        stateHolder.value = text
        callback(text)
    }
}
