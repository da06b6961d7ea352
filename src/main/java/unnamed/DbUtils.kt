package unnamed

import javax.inject.Inject

/**
 * Keys of the stored rows that belong to one user of one portal.
 */
class DbUtils @Inject constructor() {

    /**
     * The same user id on another portal gives another key.
     */
    fun createPortalUserKey(userId: Long, portalString: String): String = "${portalString}_$userId"
}
