/*
 * Mirrors an enabled flag onto the fragment's add and clear buttons, unless the fragment is
 * read-only.
 */
package unnamed

internal class ButtonStateListener(
    private val fragment: PersonalNoteListFragment
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (!fragment.readOnly) {
            fragment.binding!!.addButton.isEnabled = enabled
            fragment.binding!!.clearButton.isEnabled = enabled
        }
    }
}
