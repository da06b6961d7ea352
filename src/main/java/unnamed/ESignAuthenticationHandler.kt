/*
 * Handles the AUTHENTICATE action of the e-sign PIN dialog by checking the entered PIN against the
 * user's stored pin info. A match dismisses the dialog and submits the observation with the
 * signature. A mismatch records the failed attempt and shows the remaining count in the input
 * layout. Too many attempts close the dialog and show an error alert.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.zalnovik.learning.R
import com.zalnovik.learning.models.PinInfo
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import java.util.Date

/**
 * Represents a Kotlin callback for [com.zalnovik.learning.observationChecklist.ObservationDetailsFragment].
 */
class ESignAuthenticationHandler(val fragment: ObservationDetailsFragment) :
   Function5<DialogActionType, String, String, InputRowHolder, AlertDialog, Unit> {
   override fun invoke(
      eSignActions: DialogActionType,
      signatureValue: String,
      pin: String,
      binding: InputRowHolder,
      alertDialog: AlertDialog
   ) {
      // Any action other than AUTHENTICATE does nothing.
      if (eSignActions == DialogActionType.AUTHENTICATE) {
         val eSignAuthenticationUtil = fragment.viewModel.eSignAuthenticationUtil
         val user = eSignAuthenticationUtil.user
         val pinAuthResult: PinAuthResult
         // Checks run in order: a cancelled PIN wins over a blank stored PIN, which wins over the
         // attempt limit. Only the final branch counts a failed try.
         if (user.pinInfo.hasCancelledPIN) {
            pinAuthResult = PinAuthResult.CANCELLED_PIN
         } else if (user.pinInfo.pin.isBlank()) {
            pinAuthResult = PinAuthResult.FAILED
         } else if (user.pinInfo.hasTooManyAttempts()) {
            pinAuthResult = PinAuthResult.REACHED_MAXIMUM_ATTEMPT
         } else if (user.pinInfo.pin == pin.trim()) {
            pinAuthResult = PinAuthResult.AUTHENTICATED
         } else {
            // A wrong PIN raises attemptsCount by one, stamps the failure time and passes the user
            // to userRepository.updateUser.
            val pinInfo: PinInfo = user.pinInfo
            pinInfo.attemptsCount = pinInfo.attemptsCount + 1
            user.pinInfo.lastFailedAttemptDateTime = Date()
            eSignAuthenticationUtil.userRepository.updateUser(user)
            pinAuthResult = PinAuthResult.FAILED
         }
         when (pinAuthResult) {
            PinAuthResult.AUTHENTICATED -> {
               alertDialog.dismiss()
               fragment.viewModel.submitObservation(signatureValue, true, false)
            }
            PinAuthResult.FAILED -> {
               // Remaining attempts are 5 minus attemptsCount of viewModel.user; for example, a
               // count of 3 shows 2.
               val message = fragment.getString(
                  R.string.pin_left_attempts,
                  (5 - fragment.viewModel.user.pinInfo.attemptsCount).toString()
               )
               binding.inputLayout.isEnabled = true
               binding.inputLayout.error = message
            }
            PinAuthResult.REACHED_MAXIMUM_ATTEMPT -> {
               alertDialog.dismiss()
               val alertHelper = fragment.viewModel.systemMessageUtil
               val context = fragment.requireContext()
               // OK only closes the alert (the callback the code names, FragmentCallback's kind 2, is in no file).
               alertHelper.showStatus(
                  context, R.string.error, R.string.pin_too_many_attempts, R.string.alert_ok,
                  {}, false
               )
            }
            // A cancelled PIN leaves the dialog open with no message.
            PinAuthResult.CANCELLED_PIN -> {
            }
         }
      }
   }
}
