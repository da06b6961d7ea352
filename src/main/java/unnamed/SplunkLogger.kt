/*
 * Sends each message to two destinations, tagged with one fresh random UUID so the Crashlytics log
 * line and the Splunk report can be matched. The Splunk entry also carries the injected user's
 * name, portal and id.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.AndroidSplunkLog
import com.zalnovik.learning.services.SplunkServices
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import javax.inject.Inject

/**
 * Uses firebase Crashlytics to log the message and Splunk services to report it.
 *
 * @see SplunkServices
 */
class SplunkLogger @Inject constructor(
    val splunkServices: SplunkServices,
    val user: User
) : CsodLogUtils {

    override fun logMessage(msg: String) {
        val uuid = UUID.randomUUID().toString()
        val exception = Throwable("FireBase-Splunk Link : $uuid : $msg", null)
        // Throwable.toString() gives "java.lang.Throwable: " followed by the message, so the
        // breadcrumb holds text only, no stack trace.
        FirebaseCrashlytics.getInstance().log(exception.toString())
        // plus(null) appends the text "null", so the Splunk log ends in " : null"; jwtToken is the
        // string "null".
        splunkServices.report(
            androidSplunkLog = AndroidSplunkLog(
                log = ("FireBase-Splunk Link : $uuid : $msg : ").plus(null),
                userName = user.username,
                portal = user.portalString,
                userId = user.id,
                jwtToken = "null",
            ),
            user = user
        )
    }
}
