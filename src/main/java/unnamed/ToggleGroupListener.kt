/*
 * Records each style button's style in the owner's list, tracks one linked button among
 * styleButtonIds, and notifies the owner after every change. The editor flag is cleared while the
 * linked button is switched and set to true at the end of every call.
 */
package unnamed

import com.google.android.material.button.MaterialButton

/**
 * Keeps the owner's list of active styles in sync with the style buttons and lets only one
 * of the buttons listed in [StylesBarAdapter.styleButtonIds] stay checked.
 */
class ToggleGroupListener(private val owner: StylesBarAdapter) : MaterialButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        // When the list is empty, the style is added whatever isChecked is, and the button becomes
        // linked without any other button being unchecked.
        if (owner.styleButtons.isEmpty()) {
            owner.styleButtons.add(StylesBarAdapter.styleForId(button.id))
            if (owner.styleButtonIds.contains(button.id)) {
                owner.linkButton = button
            }
        } else if (isChecked) {
            owner.styleButtons.add(StylesBarAdapter.styleForId(button.id))
            // Checking a listed button other than the linked one unchecks the old linked button
            // and links the new one.
            if (owner.styleButtonIds.contains(button.id) && (owner.linkButton == null || owner.linkButton?.id != button.id)) {
                owner.editor?.styleManuallyTriggered = false
                if (owner.linkButton != null) owner.linkButton!!.setChecked(false)
                owner.linkButton = button
            }
        } else {
            owner.styleButtons.remove(StylesBarAdapter.styleForId(button.id))
            // Unchecking a listed button that isn't the linked one also unchecks the linked button
            // and clears the link.
            if (owner.styleButtonIds.contains(button.id) && (owner.linkButton == null || owner.linkButton?.id != button.id)) {
                owner.editor?.styleManuallyTriggered = false
                if (owner.linkButton != null) owner.linkButton!!.setChecked(false)
                owner.linkButton = null
            }
        }
        owner.onStyleButtonClicked(button)

        owner.editor?.styleManuallyTriggered = true
    }
}
