/*
 * Keeps injected login collaborators in a ViewModel, together with two mutable flags. It has no
 * logic of its own, so callers work through the exposed fields.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ILoginMessageService
import com.zalnovik.learning.services.LoginBridgeService
import javax.inject.Inject

public class LoginViewModel2 @Inject constructor(
  public val user: User,
  public val loginUtil: LoginUtil,
  public val loginBackupSessionUtil: AuthSessionManager,
  public val loginMessageService: ILoginMessageService,
  public val appAnalytics: AppAnalytics,
  public val loginBridgeService: LoginBridgeService,
  public val urlUtils: ExternalLinkOpener
) : androidx.lifecycle.ViewModel() {
  /**
   * Starts false, and nothing in this class changes it.
   */
  public var loginStarted: Boolean = false

  public var sessionRestored: Boolean = false
}
