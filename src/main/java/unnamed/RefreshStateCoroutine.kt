/*
 * Reconciles a requested card with the writer's current index. It hides the continue flag when the
 * same card is reached from the right. It reselects the current card unless the call is a rewind
 * or comes from the right.
 */
package unnamed

internal fun LxpQuizCardViewModel.refreshState(
    data: DatabaseWriter,
    newSelection: Int,
    fromRight: Boolean,
    rewind: Boolean
) {
    val oldState = data.currentIndex()
    if (oldState == newSelection && fromRight) {
        showContinueFlag.value = false
    }
    if (!rewind && newSelection != data.currentIndex()) {
        if (fromRight) return
        selectCard(data.currentIndex(), false)
    }
}
