/*
 * Keeps only entities whose uniqueKey equals userKey, then "_", then the recent check-ins user
 * type. A null userKey concatenates as "null".
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.UserType
import io.objectbox.query.QueryFilter

class UniqueKeyFilter(val userKey: String?) : QueryFilter<CheckInsUserModelIdsList> {

    override fun keep(entity: CheckInsUserModelIdsList): Boolean {
        val uniqueKey = entity.uniqueKey
        val type = UserType.RECENT_CHECKINS_USER
        return uniqueKey == userKey + "_" + type
    }
}
