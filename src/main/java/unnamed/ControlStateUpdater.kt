/*
 * Runs one of two updates, chosen by kind, on the target held in amenities. Kind 0 turns the
 * packed size read from env into Dp through the density in composeEnv and stores it in the target
 * state. Any other kind treats env as network availability and enables or disables the control's
 * button, icon and title for the action in composeEnv.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction

class ControlStateUpdater(
    val kind: Int,
    val composeEnv: Any?,
    val amenities: Any?
) : Function1<Any?, Any?> {
    override fun invoke(env: Any?): Any? {
        val target = amenities
        when (kind) {
            0 -> {
                val rawSize = (env as DrawScope3).packedSize().toInt()
                val dp = Dp((composeEnv as DensityScope).toDp(rawSize))
                (target as MutableState2<Dp>).value = dp
                return Unit
            }
            else -> {
                val isNetworkAvailable = (env as Boolean)
                val action = composeEnv as TrainingAction
                // The action is usable only if it is available at all and either works offline or
                // the network is up.
                val networkAvailable =
                    (action.isActionAvailableOffline || isNetworkAvailable) && action.isActionAvailable

                (target as ControlBinding).apply {
                    actionButton.isEnabled = networkAvailable
                    actionIcon.isEnabled = networkAvailable
                    actionTitle.isEnabled = networkAvailable
                }
                return Unit
            }
        }
    }
}
