/*
 * ResultHandler2 starts a device registration login through launchWithDispatcher, using the view
 * model's login util and its pin and device key error holders. AddSkillNavigation opens the
 * add-skill screen, passing the flag as addSkillToDevelop.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.DeviceRegistration

class ResultHandler2(private val viewModel: LoginActivityViewModel) :
    Function1<DeviceRegistration?, Any?> {
    override fun invoke(p1: DeviceRegistration?): Any? {
        return CommandDispatcherKt.launchWithDispatcher(
            null,
            DeviceRegistrationLogin(
                p1!!,
                viewModel.loginUtil,
                viewModel.pinError,
                viewModel.deviceKeyError,
                null
            ),
            3
        )
    }
}

class AddSkillNavigation(private val host: SkillNavigationHost) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        host.navigator.navigate(R.id.addSkillFragment, createBundle("addSkillToDevelop" to p1), null)
    }
}
