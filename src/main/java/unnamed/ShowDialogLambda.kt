/*
 * Shows the popup on any event and returns a DismissListener wrapping it.
 */
package unnamed

class ShowDialogLambda(val dialog: Popup) : ((DialogEvent) -> DismissListener) {

    override fun invoke(event: DialogEvent): DismissListener {
        dialog.show()
        return DismissListener(dialog)
    }

}
