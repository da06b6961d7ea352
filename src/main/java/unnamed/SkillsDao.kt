package unnamed

import com.zalnovik.learning.models.SkillsPermissions
import com.zalnovik.learning.models.User
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import javax.inject.Inject

/**
 * Stored skills permissions, one row per portal user (SkillsPermissions.portalUserKey).
 */
class SkillsDao @Inject constructor(
    boxStore: BoxStore,
    private val user: User,
    private val dbUtils: DbUtils
) {
    val box: Box<SkillsPermissions> = boxStore.boxFor()

    /** The key of the current portal user, as SkillsRepository stores it. */
    val userKey: String
        get() = dbUtils.createPortalUserKey(user.id, user.portalString)
}
