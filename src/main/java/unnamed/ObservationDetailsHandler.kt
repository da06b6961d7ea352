/*
 * Serves two handlers of the observation details screen, chosen by kind: 0 navigates to an SSO
 * login screen on a web-page portal redirect, and any other kind checks a training action's ID
 * against an int array.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.sso.PortalRedirect
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class ObservationDetailsHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // A null redirect or any other redirect type does nothing and still returns Unit.
                val portalRedirect = arg as PortalRedirect?
                if (portalRedirect is PortalRedirect.ToSSOWebPage) {
                    val fragment = target as ObservationDetailsFragment
                    val navController = fragment.findNavController()
                    val portalString = fragment.viewModel.user.portalString
                    val url = portalRedirect.url
                    navController.navigate(ShowESignSSOLoginArgs(portalString, url))
                }
                return Unit
            }
            else -> {
                val trainingAction = arg as TrainingAction
                // For this kind target must be an IntArray and arg a non-null TrainingAction, or
                // the casts throw.
                return (target as IntArray).contains(trainingAction.actionId)
            }
        }
    }
}
