/*
 * Wraps one inflated ilt_session_part_row layout and looks up each of its views by id once, at
 * construction, so the adapter can fill a row without searching again. The private constructor
 * leaves inflate as the only way to get a binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of ilt_session_part_row.xml (IltSessionPartAdapter's rows). */
class IltSessionPartRowBinding private constructor(private val rootView: View) : ViewBinding {
    val eventName: TextView = rootView.findViewById(R.id.eventName)
    val iltPartName: TextView = rootView.findViewById(R.id.iltPartName)
    val iltLocatorNumber: TextView = rootView.findViewById(R.id.iltLocatorNumber)
    val iltPartStartDate: TextView = rootView.findViewById(R.id.iltPartStartDate)
    val iltPartEndDate: TextView = rootView.findViewById(R.id.iltPartEndDate)
    val iltPartLocation: TextView = rootView.findViewById(R.id.iltPartLocation)
    val arrowForward: ImageView = rootView.findViewById(R.id.arrowForward)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Passes attachToParent straight to the inflater, and the view it returns becomes the root
         * that every field's lookup searches.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IltSessionPartRowBinding =
            IltSessionPartRowBinding(inflater.inflate(R.layout.ilt_session_part_row, parent, attachToParent))
    }
}
