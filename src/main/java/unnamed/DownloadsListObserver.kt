/*
 * Handles a new item list by storing it in the fragment's view model. It then sets the fragment's
 * tri-state checkbox, a count binding and the action button from the list's size.
 */
package unnamed

import com.zalnovik.learning.transcript.DownloadsListFragment

class DownloadsListObserver(
    @JvmField val topicsListFragment: DownloadsListFragment
) : ChangeObserver<Any?> {

    override fun onChanged(obj: Any?) {
        val topicsListFragment2 = this.topicsListFragment
        val it = obj as List<*>?
        var size = 0
        // A null list leaves offlineInformation unchanged and counts as size 0.
        if (it != null) {
            topicsListFragment2.viewModel.offlineInformation = it

            size = it.size
        }
        val listener = topicsListFragment2.viewModel.offlineItemsCount.getValue()
        // Checked when size equals offlineItemsCount; a null count becomes -1, which no size
        // matches. For example, 3 of 3 checks the box, 0 unchecks it, and 1 of 3 sets state 2.
        // Size 0 with a count of 0 counts as checked.
        val areAllSelect = size == listener ?: -1

        val allDeselect = size == 0

        // The fragment's listener is detached while the state is set and attached again afterward,
        // so these changes are not reported to it.
        topicsListFragment2.binding.checkBox.listeners.remove(topicsListFragment2.checkBoxListener)

        if (areAllSelect) {
            topicsListFragment2.binding.checkBox.setChecked(true)
        } else if (allDeselect) {
            topicsListFragment2.binding.checkBox.setChecked(false)
        } else {
            topicsListFragment2.binding.checkBox.setCheckedState(2)
        }

        topicsListFragment2.binding.checkBox.listeners.add(topicsListFragment2.checkBoxListener)
        topicsListFragment2.binding.bindPosition(size)
        topicsListFragment2.binding.actionButton.setEnabled(size != 0)
    }
}
