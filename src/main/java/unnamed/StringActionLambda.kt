/*
 * Runs one of two actions by id: id 0 sets the held string as text on the given ValueSetter and
 * returns Unit. Any other id treats the argument as a registration id and returns a LiveData.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.liveData

class StringActionLambda(
    private val action: Any,
    private val id: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any {
        return when (id) {
            0 -> {
                SemanticsHelper.setText(p1 as ValueSetter, action as String)
                Unit
            }
            else -> (p1 as String).let {
                // The block saving and submitting the assessment runs on the IO dispatcher once
                // the LiveData becomes active.
                liveData(Dispatchers.IO) {
                    (action as AssessmentViewModel).saveAndSubmitAssessment(
                        regId = it
                    )
                }
            }
        }
    }
}
