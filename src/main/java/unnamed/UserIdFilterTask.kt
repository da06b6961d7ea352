package unnamed

import android.content.Intent
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.UserType
import com.google.firebase.messaging.EnhancedIntentService
import io.objectbox.query.QueryFilter

// Holds either the filter arguments (portal user key, user type) or the completion
// arguments (service, intent), depending on which interface it is used through.
class UserIdFilterTask(
    val first: Any,
    val second: Any
): QueryFilter<CheckInsUserModelIdsList>, RefreshCallback<LoadTask> {
    /**
     * Keeps entries matching both the key and the type; other argument types make the casts throw.
     */
    override fun keep(checkInsUserModelIdsList: CheckInsUserModelIdsList): Boolean {
        return checkInsUserModelIdsList.portalUserKey == (first as String)
                && checkInsUserModelIdsList.type == (second as UserType)
    }

    /**
     * The load task is unused; only the stored service and intent matter.
     */
    override fun onComplete(loadTask: LoadTask) {
        (first as EnhancedIntentService).a(second as Intent)
    }
}
