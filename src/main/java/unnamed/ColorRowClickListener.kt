package unnamed

import android.view.View
import com.zalnovik.learning.models.Approval
import timber.log.Timber

/**
 * A tap on an approvals row. The project opens the training's details from it (ClickActionListener3
 * case 0, by training type); those detail screens are not in the build yet, so the tap is only logged.
 */
class ColorRowClickListener(private val holder: LearningViewHolder, private val approval: Approval) : View.OnClickListener {
    override fun onClick(v: View?) {
        Timber.v("approval row ${holder.bindingAdapterPosition}: training ${approval.trainingId} (${approval.trainingType})")
    }
}
