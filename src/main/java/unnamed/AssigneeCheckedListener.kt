package unnamed

import android.widget.CompoundButton

/**
 * An assignee's box in the follow-ups filter: hands the user id and the new state to the adapter's callback.
 */
class AssigneeCheckedListener(
    private val adapter: CheckboxFilterAdapter,
    private val assigneeUser: AssigneeUser
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        adapter.callback.invoke(assigneeUser.userId, isChecked)
    }
}
