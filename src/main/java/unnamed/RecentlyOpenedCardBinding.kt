/*
 * View binding for the recently opened card: inflate inflates the layout and looks up the title
 * and type text views once, so callers read them as fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** View binding of recently_opened_card.xml (a row of RecentlyOpenedSearchAdapter): the training's title and type. */
class RecentlyOpenedCardBinding(
    private val rootView: View,
    val textViewTrainingTitle: TextView,
    val textViewTrainingType: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecentlyOpenedCardBinding {
            val root = inflater.inflate(R.layout.recently_opened_card, parent, attachToParent)
            // If either id is absent, findViewById yields null and the non-null constructor
            // parameter fails at once.
            return RecentlyOpenedCardBinding(root, root.findViewById(R.id.textViewTrainingTitle), root.findViewById(R.id.textViewTrainingType))
        }
    }
}
