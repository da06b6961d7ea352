/*
 * Binds one goal cell of item_align_goal_cell, resolving its card, radio button, texts, avatar and
 * details button by id from the inflated root at construction. Instances come only from inflate,
 * because the constructor is private, and getRoot returns whatever view inflate produced.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.zalnovik.learning.R

/** Binding of item_align_goal_cell.xml (a goal of AlignGoalListAdapter). */
class ItemAlignGoalCellBinding private constructor(private val rootView: View) : ViewBinding {
    val materialCardTaskTargetItem: MaterialCardView = rootView.findViewById(R.id.materialCardTaskTargetItem)
    val radioButton: RadioButton = rootView.findViewById(R.id.radioButton)
    val textViewTitle: AppCompatTextView = rootView.findViewById(R.id.textViewTitle)
    val imageViewProfilePicture: AppCompatImageView = rootView.findViewById(R.id.imageViewProfilePicture)
    val textViewName: AppCompatTextView = rootView.findViewById(R.id.textViewName)
    val textViewDate: AppCompatTextView = rootView.findViewById(R.id.textViewDate)
    val buttonViewDetails: MaterialButton = rootView.findViewById(R.id.buttonViewDetails)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The attach flag goes straight to the inflater, and the view it returns is the root that
         * every lookup searches.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAlignGoalCellBinding =
            ItemAlignGoalCellBinding(inflater.inflate(R.layout.item_align_goal_cell, parent, attachToParent))
    }
}
