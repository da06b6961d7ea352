/*
 * Holds the bottom sheet's views, looked up by id from the root at construction, and sets the
 * sheet's title text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Guideline
import com.zalnovik.learning.R

/**
 * View binding of layout/fragment_bottom_sheet (AddUserFragment's sheet): what its data binding did,
 * the title shown in [title].
 */
class FragmentBottomSheetBinding(val root: View) {
    val closeButton: AppCompatImageView = root.findViewById(R.id.closeButton)
    val composeView: ComposeView = root.findViewById(R.id.composeView)
    val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)
    val title: AppCompatTextView = root.findViewById(R.id.title)

    /**
     * The same text goes to contentDescription so that accessibility services read the title as it
     * is shown; null empties the text and removes the description.
     */
    fun setTitle(text: String?) {
        title.text = text
        title.contentDescription = text
    }

    companion object {
        /**
         * With attach true and a non-null container, LayoutInflater returns the container, so root
         * and every lookup refer to the container.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentBottomSheetBinding =
            FragmentBottomSheetBinding(inflater.inflate(R.layout.fragment_bottom_sheet, container, attach))
    }
}
