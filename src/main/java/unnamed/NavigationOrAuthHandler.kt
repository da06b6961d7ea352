/*
 * Two-way callback chosen by kind. Kind 0 treats value as a fragment-result Bundle and steers the
 * create check-in wizard; any other kind treats value as a password and answers an HTTP auth
 * request, with name as the username. target must match the kind, a CreateCheckInsFragment for 0
 * and an HttpAuthHandler or null otherwise, or the cast throws.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import android.os.Bundle
import android.webkit.HttpAuthHandler
import androidx.fragment.app.setFragmentResult
import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment

class NavigationOrAuthHandler(
    val target: Any?,
    val kind: Int,
) : (String, Any) -> Unit {
    override fun invoke(
        name: String,
        value: Any,
    ) {
        when (kind) {
            0 -> {
                val result = value as Bundle
                // A bundle without the action key does nothing, and an action string not listed
                // below falls through the when with no effect.
                val string = result.getString("REVIEW_FRAGMENT_NAVIGATION_ACTION")
                if (string != null) {
                    val fragment = target as CreateCheckInsFragment
                    when (string) {
                        "PREVIOUS_OR_MEETING_SCHEDULE_CLICKED" -> {
                            // Restyles the three step layouts from step 1 up and then posts
                            // STEP_3; binding must be non-null, so the fragment view has to exist
                            // when this runs.
                            fragment.updateStepStyles(fragment.binding!!.layoutStep1)
                            fragment.updateStepStyles(fragment.binding!!.layoutStep2)
                            fragment.updateStepStyles(fragment.binding!!.layoutStep3)
                            fragment.viewModel.events.postValue(WizardStep.STEP_3)
                        }
                        "PARTICIPANT_INFO_CLICKED" -> {
                            // Same restyle in reverse order; step 1 is enabled on the view model
                            // before STEP_1 is posted.
                            fragment.updateStepStyles(fragment.binding!!.layoutStep3)
                            fragment.updateStepStyles(fragment.binding!!.layoutStep2)
                            fragment.updateStepStyles(fragment.binding!!.layoutStep1)
                            fragment.viewModel.step1Enabled = true
                            fragment.viewModel.events.postValue(WizardStep.STEP_1)
                        }
                        "POP_AND_LAUNCH_CONVERSATION" -> {
                            // Hands the conversation id, which may be null, back under
                            // NAVIGATED_FROM_CREATE_CHECKIN_FRAGMENT, then pops this fragment off
                            // the back stack.
                            val bundle = Bundle()
                            val conversationId = result.getString("CONVERSATION_ID")
                            bundle.putString("CONVERSATION_ID", conversationId)
                            fragment.setFragmentResult("NAVIGATED_FROM_CREATE_CHECKIN_FRAGMENT", bundle)
                            fragment.findNavController().popBackStack()
                        }
                    }
                }
            }
            else -> {
                val password = value as String
                // With a null handler the password is dropped and no auth answer is sent.
                val handler = target as HttpAuthHandler?
                handler?.proceed(name, password)
            }
        }
    }
}
