/*
 * The header row is one TextView that is also the binding's root, so titleText and getRoot return
 * the same view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/**
 * A topic's heading row of the meeting follow-ups (item_follow_up_topic_header.xml).
 */
class TopicHeaderBinding private constructor(val titleText: TextView) : ViewBinding {
    override fun getRoot(): TextView = titleText

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TopicHeaderBinding {
            // The cast throws if the layout root is not a TextView. The view is inflated
            // unattached and added only when asked; with a null parent nothing is added.
            val view = inflater.inflate(R.layout.item_follow_up_topic_header, parent, false) as TextView
            if (attachToParent) parent?.addView(view)
            return TopicHeaderBinding(view)
        }
    }
}
