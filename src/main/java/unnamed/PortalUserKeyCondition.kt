package unnamed

import com.zalnovik.learning.models.checkIns.PersonalNote
import io.objectbox.query.QueryFilter

/**
 * Condition to filter the personal notes based on the portal user key
 * and pass the matching notes.
 */
class PortalUserKeyCondition(
    private val portalUserKey: String
) : QueryFilter<PersonalNote> {
    /**
     * Uses String equality, so matching is exact and case-sensitive.
     */
    override fun keep(entity: PersonalNote): Boolean =
        entity.portalUserKey == portalUserKey
}
