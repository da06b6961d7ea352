/*
 * Exposes a check-in user's id as a nullable Any.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

class CheckInsUserIdMapper : (CheckInsUserModel) -> Any? {
    override fun invoke(data: CheckInsUserModel): Any? = data.id
}
