/*
 * Adds cut, copy, paste and select-all entries to the registry, each with an enabled flag from the
 * text state and an action built from callbacks and textState.
 */
package unnamed

class TextEditMenu(
    val callbacks: ContextMenuState,
    val textState: ChartState
) : (ContentRegistry) -> Unit {
    override fun invoke(registry: ContentRegistry) {
        // A PasswordMask transformation disables only cut and copy.
        val isPasswordVisible = textState.visualTransformation is PasswordMask
        val isSelectionCollapsed = SizeUtils.isCollapsed(textState.settings().selectionRange)
        ContentRegistry.addEntry(
            registry,
            ContextMenuKey(MenuKind.Cut, 0),
            !isSelectionCollapsed && textState.canEdit.value && !isPasswordVisible,
            ResetToIdleAction(callbacks, textState)
        )

        ContentRegistry.addEntry(
            registry,
            ContextMenuKey(MenuKind.Copy, 0),
            !isSelectionCollapsed && !isPasswordVisible,
            ResetStateAction(callbacks, textState)
        )

        // Paste needs canEdit and selection?.hasSelection() to be true, so a null selection
        // disables it.
        ContentRegistry.addEntry(
            registry,
            ContextMenuKey(MenuKind.Paste, 0),
            textState.canEdit.value && textState.selection?.hasSelection() == true,
            ClearStateAction(callbacks, textState)
        )

        // Enabled unless the selection length equals the text length, so a 5-character range on a
        // 5-character text disables it.
        ContentRegistry.addEntry(
            registry,
            ContextMenuKey(MenuKind.SelectAll, 0),
            SizeUtils.rangeLength(textState.settings().selectionRange) != textState.settings().annotatedText.text.length,
            SelectAllAction(callbacks, textState)
        )
    }
}
