/*
 * Binds a task-or-target row and exposes setters that keep its text views in step with their
 * values. description shows or hides its view by blankness; dueDate and dueDateLabel each rebuild
 * one line from both values, label first; progress drives both the bar and a percentage text. The
 * views are found once when inflate builds the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalnovik.learning.R

/** Binding of item_task_target_cell.xml: a task or target of a goal (TaskTargetAdapter). */
class ItemTaskTargetCellBinding private constructor(private val rootView: View) : ViewBinding {
    val container: View = rootView.findViewById(R.id.taskTargetContainer)
    /** The row's clickable part, under the name PerformClickListener reads. */
    @JvmField val clickTarget: View = container
    val icon: ImageView = rootView.findViewById(R.id.taskTargetIcon)
    val label: TextView = rootView.findViewById(R.id.taskTargetLabel)
    val indicator: LinearProgressIndicator = rootView.findViewById(R.id.taskTargetIndicator)
    private val descriptionText: TextView = rootView.findViewById(R.id.taskTargetDescription)
    private val dueDateText: TextView = rootView.findViewById(R.id.taskTargetDueDate)
    private val progressText: TextView = rootView.findViewById(R.id.taskTargetProgress)

    /**
     * setVisible receives false for null, empty or whitespace-only text.
     */
    var description: String? = null
        set(value) { field = value; descriptionText.text = value; descriptionText.setVisible(!value.isNullOrBlank()) }
    /**
     * listOfNotNull drops whichever half is null, so with label "Due" and a null date the line
     * reads "Due", and with both set it reads "Due" then a space and the date. Either setter can
     * be called first.
     */
    var dueDate: String? = null
        set(value) { field = value; dueDateText.text = listOfNotNull(dueDateLabel, value).joinToString(" ") }
    var dueDateLabel: String? = null
        set(value) { field = value; dueDateText.text = listOfNotNull(value, dueDate).joinToString(" ") }
    var progress: Float? = null
        set(value) {
            field = value
            // toInt truncates toward zero, so 42.7 sets the bar to 42 while the text reads
            // "42.70%" in the default locale's number format; null sets the bar to 0 and clears
            // the text.
            indicator.progress = (value ?: 0f).toInt()
            progressText.text = value?.let { String.format("%.2f%%", it) }
        }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTaskTargetCellBinding =
            ItemTaskTargetCellBinding(inflater.inflate(R.layout.item_task_target_cell, parent, attachToParent))
    }
}
