package unnamed

import com.google.android.material.checkbox.MaterialCheckBox

/**
 * The completed filter of my checklist: checked shows the completed checklists too (the list reloads). Written from
 * its caller (MyChecklistFragment).
 */
class ChecklistScrollListener(private val fragment: MyChecklistFragment) : MaterialCheckBox.OnCheckedStateChangedListener {
    override fun onCheckedStateChangedListener(checkBox: MaterialCheckBox, state: Int) {
        fragment.checklistViewModel.setShowCompleted(state == MaterialCheckBox.STATE_CHECKED)
    }
}
