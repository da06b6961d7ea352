/*
 * Returns the first SessionDetail of the list, or null for an empty list. A null list throws
 * NullPointerException.
 */
package unnamed

import com.zalnovik.learning.models.ilt.SessionDetail

class FirstSessionDetailMapper : (List<SessionDetail>?) -> SessionDetail? {
    override fun invoke(list: List<SessionDetail>?): SessionDetail? {
        return list!!.firstOrNull()
    }
}
