/*
 * Keeps only id-list records whose unique key is the user key prefix, an underscore, and the
 * recent check-ins user type.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.UserType
import io.objectbox.query.QueryFilter

class RecentCheckInsUserIdsFilter(private val userKeyPrefix: String) :
    QueryFilter<CheckInsUserModelIdsList> {
    override fun keep(model: CheckInsUserModelIdsList): Boolean {
        return model.uniqueKey == "${userKeyPrefix}_${UserType.RECENT_CHECKINS_USER}"
    }
}
