/*
 * Enables or disables the fragment's note editor view; throws if the fragment's binding is null.
 */
package unnamed

class EnabledToggleCallback(
    val viewFragment: PersonalNoteListFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val initialBinding = viewFragment.binding!!
        val uiToggle = initialBinding.editorLayout.editor
        uiToggle.isEnabled = enabled
    }
}
