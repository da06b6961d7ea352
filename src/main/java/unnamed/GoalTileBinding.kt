/*
 * Holds one goal tile's views and exposes its data as properties; each setter stores the value and
 * updates its view at once. Some views stay public so callers can adjust them directly, while the
 * rest are reachable only through these properties. The properties start as null, 0 or false, but
 * the views keep their layout contents until a setter runs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalnovik.learning.R

/** Binding of goal_tile.xml (a goal of GoalListAdapter): its variables set the views as the tile's data binding did. */
class GoalTileBinding private constructor(private val rootView: View) : ViewBinding {
    val card: View = rootView.findViewById(R.id.card)
    val imageViewLockIcon: ImageView = rootView.findViewById(R.id.imageViewLockIcon)
    val goalProgressParentView: View = rootView.findViewById(R.id.goalProgressParentView)
    val progressIndicator: LinearProgressIndicator = rootView.findViewById(R.id.progressIndicator)
    private val titleText: TextView = rootView.findViewById(R.id.goalTitle)
    private val progressTextView: TextView = rootView.findViewById(R.id.goalProgressText)
    private val dueDateRow: View = rootView.findViewById(R.id.dueDateRow)
    private val dueDateLabelText: TextView = rootView.findViewById(R.id.dueDateLabel)
    private val dueDateText: TextView = rootView.findViewById(R.id.dueDate)
    private val statusRow: View = rootView.findViewById(R.id.statusRow)
    private val statusLabelText: TextView = rootView.findViewById(R.id.statusLabel)
    private val statusText: TextView = rootView.findViewById(R.id.goalStatus)

    var title: String? = null
        set(value) { field = value; titleText.text = value }
    /**
     * The value goes straight to the indicator, independent of progressText, so the bar and the
     * percentage can disagree if only one of them is set.
     */
    var progress: Int = 0
        set(value) { field = value; progressIndicator.progress = value }
    /**
     * The percent sign is added here, so callers pass the bare number: "75" shows as 75%, and null
     * clears the text rather than showing "null%".
     */
    var progressText: String? = null
        set(value) { field = value; progressTextView.text = value?.let { "$it%" } }
    /**
     * The whole due-date row is toggled, so the label and the value appear or disappear together.
     */
    var isDueDateVisible: Boolean = false
        set(value) { field = value; dueDateRow.setVisible(value) }
    var dueDate: String? = null
        set(value) { field = value; dueDateText.text = value }
    var dueDateLabel: String? = null
        set(value) { field = value; dueDateLabelText.text = value }
    var isStatusVisible: Boolean = false
        set(value) { field = value; statusRow.setVisible(value) }
    var status: String? = null
        set(value) { field = value; statusText.text = value }
    var statusLabel: String? = null
        set(value) { field = value; statusLabelText.text = value }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoalTileBinding =
            GoalTileBinding(inflater.inflate(R.layout.goal_tile, parent, attachToParent))
    }
}
