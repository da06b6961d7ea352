/*
 * When the method scale info stub inflates, wires a MethodScaleInfoClickListener for the fragment
 * and competency item onto the observed-value text view.
 */
package unnamed

import timber.log.Timber

import android.view.View
import android.view.ViewStub
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class MethodScaleInfoInflateListener(@JvmField val fragment: CompetencyItemDetailsFragment,
                                     @JvmField val competencyItem: CompetencyItem
): ViewStub.OnInflateListener {
    /**
     * The stub and inflated view passed in are ignored; the binding is read back from the
     * fragment's container instead.
     */
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        // The safe cast yields null for any other binding type, and then no click listener is set.
        val methodScaleInfoBinding = fragment.binding.methodScaleInfoContainer.binding as? MethodScaleInfoBinding

        if (methodScaleInfoBinding != null) {
            Timber.v("OBSERVATION_TAG methodScaleInfo click set")
            val methodScaleInfoClickListener = MethodScaleInfoClickListener(fragment,competencyItem)
            methodScaleInfoBinding.observedValueTv.setOnClickListener(methodScaleInfoClickListener)
        }
    }
}
