/*
 * Binds the topic edit form's views and, once a view model is assigned, keeps the title field and
 * the view model's mTitle in step in both directions. inflate looks up each view once while
 * building the binding. The viewModel setter registers a forever observer that copies mTitle into
 * the field and removes that observer when the root detaches from the window. The setter also adds
 * a text watcher that copies edits back into mTitle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar

/**
 * Binding of fragment_edit_topic_detail.xml (EditTopicDetailFragment). Like the form's data
 * binding, the title field is two-way bound to the [viewModel]'s mTitle.
 */
class FragmentEditTopicDetailBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val textViewRestoreInfo: TextView = rootView.findViewById(R.id.textViewRestoreInfo)
    val helperText: TextView = rootView.findViewById(R.id.helperText)
    val titleInput: EditText = rootView.findViewById(R.id.titleInput)
    val guidanceLabel: TextView = rootView.findViewById(R.id.guidanceLabel)
    val styleBar: MarkdownStylesBar = rootView.findViewById(R.id.styleBar)
    /**
     * The property name differs from the layout id: editor is found under R.id.markdownEditText.
     */
    val editor: MarkdownEditText = rootView.findViewById(R.id.markdownEditText)
    val materialCheckBoxArchive: MaterialCheckBox = rootView.findViewById(R.id.materialCheckBoxArchive)
    val saveButton: MaterialButton = rootView.findViewById(R.id.saveButton)
    val progressBarContainer: FrameLayout = rootView.findViewById(R.id.progressBarContainer)

    override fun getRoot(): ConstraintLayout = rootView

    var viewModel: MeetingEditViewModel? = null
        set(value) {
            field = value
            // Assigning null only stores it and wires nothing up.
            if (value != null) {
                // view model -> field while the view is attached (the data binding's observer)
                val observer = androidx.lifecycle.Observer<String?> { title ->
                    if (titleInput.text.toString() != title.orEmpty()) titleInput.setText(title)
                }
                // observeForever is not tied to a lifecycle owner, so the detach listener below is
                // what stops updates; without it the observer would keep writing into this field
                // for as long as mTitle holds it.
                value.mTitle.observeForever(observer)
                rootView.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: android.view.View) {}
                    override fun onViewDetachedFromWindow(v: android.view.View) {
                        value.mTitle.removeObserver(observer)
                    }
                })
                // Both directions compare before writing, which ends the round trip: typing "A"
                // sets mTitle to "A", and the observer then finds that the field already reads "A"
                // and skips setText. Emptying the field while mTitle is null stores "", because
                // null differs from "".
                titleInput.doAfterTextChanged { text ->
                    if (value.mTitle.value != text.toString()) value.mTitle.value = text.toString()
                }
            }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditTopicDetailBinding {
            // Inflated detached and added by hand so the returned view is the layout's
            // ConstraintLayout that the cast expects; a null parent simply skips attaching.
            val root = inflater.inflate(R.layout.fragment_edit_topic_detail, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            return FragmentEditTopicDetailBinding(root)
        }
    }
}
