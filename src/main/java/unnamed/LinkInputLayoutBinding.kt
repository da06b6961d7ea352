/*
 * Inflates the link dialog's layout with no parent and gathers its two labels and two edit fields
 * into one object. A dialog can then read the entered title and URL from that object.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovik.learning.R

/** View binding of layout/link_input_layout (the styles bar's link dialog). */
class LinkInputLayoutBinding private constructor(
    val root: LinearLayout,
    val titleLabel: TextView,
    val linkTitle: EditText,
    val urlLabel: TextView,
    val linkUrl: EditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LinkInputLayoutBinding {
            // With no parent, the root's own layout_ attributes are not applied until some
            // container adds it. The cast requires the layout root to be a LinearLayout.
            val root = inflater.inflate(R.layout.link_input_layout, null, false) as LinearLayout
            return LinkInputLayoutBinding(
                root,
                root.findViewById(R.id.title_label),
                root.findViewById(R.id.link_title),
                root.findViewById(R.id.url_label),
                root.findViewById(R.id.link_url),
            )
        }
    }
}
