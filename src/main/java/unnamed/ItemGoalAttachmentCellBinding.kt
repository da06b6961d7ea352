/*
 * Binds one attachment row of item_goal_attachment_cell. The views are found by id from the
 * inflated root at construction, and the file name and size text views stay private behind String
 * properties.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalnovik.learning.R

/** Binding of item_goal_attachment_cell.xml, one attachment's row (GoalAttachmentsAdapter). Written from its caller. */
class ItemGoalAttachmentCellBinding private constructor(private val rootView: View) : ViewBinding {
    val itemContainer: View = rootView.findViewById(R.id.itemContainer)
    val icon: ImageView = rootView.findViewById(R.id.icon)
    val imageViewDelete: ImageView = rootView.findViewById(R.id.imageViewDelete)
    val imageViewRetry: ImageView = rootView.findViewById(R.id.imageViewRetry)
    val uploadProgressBar: LinearProgressIndicator = rootView.findViewById(R.id.uploadProgressBar)
    private val fileNameView: TextView = rootView.findViewById(R.id.fileName)
    private val sizeView: TextView = rootView.findViewById(R.id.fileSize)

    /**
     * Reads the text view's text as a String, or null if it has none; setting the property writes
     * straight to the view.
     */
    var fileName: String?
        get() = fileNameView.text?.toString()
        set(value) { fileNameView.text = value }

    /**
     * Works the same way as fileName, for the size text.
     */
    var size: String?
        get() = sizeView.text?.toString()
        set(value) { sizeView.text = value }

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The attach flag goes unchanged to the inflater, whose returned view becomes the root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemGoalAttachmentCellBinding =
            ItemGoalAttachmentCellBinding(inflater.inflate(R.layout.item_goal_attachment_cell, parent, attachToParent))
    }
}
