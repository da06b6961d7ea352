package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zalnovik.learning.R

/** Data binding of ilt_part_row.xml (a session part's card, IltPartAdapter): its title, date and location, in the user's accent colour. */
class IltPartRowBinding private constructor(component: DataBindingComponent?, root: View) :
    PlainDataBinding(component, root) {

    val partCardContainer: View = root.findViewById(R.id.partCardContainer)
    val title: TextView = root.findViewById(R.id.title)
    val date: TextView = root.findViewById(R.id.date)
    val location: TextView = root.findViewById(R.id.location)

    /** The row's accent: the title's colour and the location icon's tint. */
    fun setUserAccentColor(color: Int) {
        title.setTextColor(color)
        location.compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): IltPartRowBinding =
            IltPartRowBinding(component, root)
    }
}
