/*
 * Wraps an observation-history row's message view, found by id once when built. inflate passes
 * attachToParent straight to the inflater.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of layout_observation_history_row.xml: one entry of an observation's history (its message). */
class LayoutObservationHistoryRowBinding private constructor(private val root: View) : ViewBinding {
    val textViewMessage: TextView = root.findViewById(R.id.textViewMessage)

    override fun getRoot(): View = root

    companion object {
        /**
         * JvmStatic lets Java call inflate on the class itself, without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutObservationHistoryRowBinding(inflater.inflate(R.layout.layout_observation_history_row, parent, attachToParent))
    }
}
