/*
 * View binding for a recent search's row: inflate inflates the layout, finds its query text and
 * arrow, and wraps them with the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** View binding of recent_search_item.xml (a recent search's row in RecentSearchAdapter): its text and its arrow. */
class RecentSearchBinding(
    private val rootView: View,
    val textViewSearchQuery: TextView,
    val imageViewSearchArrow: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecentSearchBinding {
            val root = inflater.inflate(R.layout.recent_search_item, parent, attachToParent)
            // Each view is looked up from the inflated root; when attachToParent is true, inflate
            // returns the parent instead.
            return RecentSearchBinding(root, root.findViewById(R.id.textViewSearchQuery), root.findViewById(R.id.imageViewSearchArrow))
        }
    }
}
