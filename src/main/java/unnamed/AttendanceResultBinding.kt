package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zalnovik.learning.R

/** Data binding of fragment_attendance_result_list.xml (TrainingResultFragment, K6): the session's result and its required attendance. */
class AttendanceResultBinding private constructor(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    val resultPassFailText: TextView = root.findViewById(R.id.resultPassFailText)
    val requiredAttendanceValue: TextView = root.findViewById(R.id.requiredAttendanceValue)
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): AttendanceResultBinding =
            AttendanceResultBinding(component, root).also { it.setRootTag(root) }
    }
}
