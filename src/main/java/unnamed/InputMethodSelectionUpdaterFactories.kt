/*
 * Supplies a shared function that builds a new InputMethodSelectionUpdater for each View passed.
 */
package unnamed

object InputMethodSelectionUpdaterFactories {
    val selectionUpdaterFactory: (android.view.View) -> InputMethodSelectionUpdater = {
        InputMethodSelectionUpdater(it)
    }
}
