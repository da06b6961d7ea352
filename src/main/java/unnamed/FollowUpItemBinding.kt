/*
 * A view binding for a personal note row. Its markdown editor and date text are looked up once,
 * from the root view, when the binding is constructed, and inflate is the only way to create one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText

/**
 * Binding of item_checkin_personal_note.xml (a personal note row: its markdown and its meeting's date).
 */
class FollowUpItemBinding private constructor(private val rootView: View) : ViewBinding {
    val markdown: MarkdownEditText = rootView.findViewById(R.id.markdown)
    val noteDate: TextView = rootView.findViewById(R.id.noteDate)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FollowUpItemBinding {
            // Passing false returns the row itself, with the parent still supplying layout params.
            val root = inflater.inflate(R.layout.item_checkin_personal_note, parent, false)
            // When the parent is null nothing is attached, even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return FollowUpItemBinding(root)
        }
    }
}
