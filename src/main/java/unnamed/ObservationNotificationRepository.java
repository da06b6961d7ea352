/*
 * Data contract for observation approval notifications. It covers live queries by user and search
 * text, unseen items, status updates with a comment, saving approvals, and setting every seen flag
 * for a user.
 */
package unnamed;

import com.zalnovik.learning.models.Approval;
import com.zalnovik.learning.models.User;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.List;

public interface ObservationNotificationRepository {

    ObjectBoxLiveData getNotifications(long userId, String searchText);

    void updateStatus(long approvalId, String status, String comment);

    void saveApprovals(long approvalId, String status, List<Approval> list);

    ObjectBoxLiveData getUnseenItems(User user);

    /**
     * Sets every seen flag for the given user to the given value.
     */
    void updateAllSeenFlags(User user, boolean flag);
}
