package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.Approval
import timber.log.Timber

/**
 * Follows the refresh of pending approvals that a new-notification push starts; the repository
 * keeps the list.
 */
class PendingApprovalsObserver : Observer<Resource<List<Approval>>> {
    override fun onChanged(value: Resource<List<Approval>>) {
        Timber.v("pending approvals ${value.status}: ${value.data?.size ?: 0}")
    }
}
