/*
 * Picks the first user of a list, or null when the list is empty.
 */
package unnamed

import com.zalnovik.learning.models.User

class FirstUserMapper : Function1<List<User>, User?> {
    override fun invoke(users: List<User>): User? = users.firstOrNull()
}
