package unnamed

import com.zalnovik.learning.models.User
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

/**
 * Writes the signed-in user back to the store.
 */
class UserDao @Inject constructor(boxStore: BoxStore) {

    private val box: Box<User> = boxStore.boxFor(User::class.java)

    fun update(user: User) {
        box.put(user)
    }
}
