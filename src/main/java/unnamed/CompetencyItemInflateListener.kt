/*
 * When the short-answer stub inflates, fills its observation date button from the fragment's
 * remembered competency item and makes a click on it open the date flow through
 * ObservationDateClickListener. It also registers CompetencyDateListener for "genericDateRequest"
 * results on the parent fragment manager, bound to the view lifecycle so it is dropped when the
 * view goes.
 */
package unnamed

import android.view.View
import android.view.ViewStub
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class CompetencyItemInflateListener(
    private val fragment: CompetencyItemDetailsFragment,
) : ViewStub.OnInflateListener {

    override fun onInflate(
        stub: ViewStub,
        view: View,
    ) {
        val fragment = fragment
        val stubBinding = fragment.binding.shortAnswerStub.binding
        // Any other binding type fails this cast and skips all of the setup below.
        val competencyContentItemAreaShortAnswerBinding = stubBinding as? CompetencyContentItemAreaShortAnswerBinding
        if (competencyContentItemAreaShortAnswerBinding != null) {
            val item = fragment.competencyItemMemory
            val formatted = item?.observationDateFormatted
            val button = competencyContentItemAreaShortAnswerBinding.observationDateText
            button.text = formatted
            button.setOnClickListener(ObservationDateClickListener(fragment))

            val currentItem = fragment.competencyItemMemory
            // With no remembered item the button shows no date, and no date-result listener is
            // registered.
            if (currentItem != null) {
                fragment.parentFragmentManager.setFragmentResultListener(
                    "genericDateRequest",
                    fragment.getViewLifecycleOwner(),
                    CompetencyDateListener(
                        currentItem,
                        fragment
                    )
                )
            }
        }
    }
}
