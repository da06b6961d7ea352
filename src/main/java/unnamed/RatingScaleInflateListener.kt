/*
 * When the stub inflates, attaches a rating-scale click listener to the status icon of the
 * fragment's container holder. This happens only if that holder is a CompetencyItemHolder;
 * otherwise the call does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewStub
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class RatingScaleInflateListener(
    val fragment: CompetencyItemDetailsFragment,
    val competencyItem: CompetencyItem,
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, view: View) {
        val fragment = this.fragment
        // The holder is read from the fragment's binding at inflate time, not when the listener
        // was made.
        val holder = fragment.binding.container.holder
        if (holder is CompetencyItemHolder) {
            Logger.INSTANCE.verbose("OBSERVATION_TAG ratingScaleInfo click set")
            val listener = RatingScaleClickListener(fragment, this.competencyItem)
            holder.statusIcon.setOnClickListener(listener)
        }
    }
}
