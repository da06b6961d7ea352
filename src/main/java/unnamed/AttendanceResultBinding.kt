/*
 * Holds the attendance result layout's three text views, each looked up once by id when bind
 * builds the binding.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zalnovik.learning.R

/** Data binding of fragment_attendance_result_list.xml (TrainingResultFragment): the session's result and its required attendance. */
class AttendanceResultBinding private constructor(component: DataBindingComponent?, root: View) :
    PlainDataBinding(component, root) {

    val resultPassFailText: TextView = root.findViewById(R.id.resultPassFailText)
    val requiredAttendanceValue: TextView = root.findViewById(R.id.requiredAttendanceValue)
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    /**
     * bind is the only way to create this binding, since the constructor is private.
     */
    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): AttendanceResultBinding =
            AttendanceResultBinding(component, root)
    }
}
