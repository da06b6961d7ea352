/*
 * An ObjectBox query filter that keeps only ID lists whose uniqueKey is exactly the prefix, an
 * underscore, then the team-member user type.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.UserType
import io.objectbox.query.QueryFilter

class TeamMemberKeyFilter(private val uniqueKeyPrefix: String) : QueryFilter<CheckInsUserModelIdsList> {
    override fun keep(userIdsList: CheckInsUserModelIdsList): Boolean {
        return userIdsList.uniqueKey == "${uniqueKeyPrefix}_${UserType.TEAM_MEMBER_USER}"
    }
}
