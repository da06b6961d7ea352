/*
 * Keeps either a UserContainer or a User in one untyped field, chosen by which constructor is
 * used.
 */
package unnamed

import com.zalnovik.learning.models.User

class UserHolder : HM3 {
    val value: Any

    constructor(container: UserContainer) {
        value = container
    }

    constructor(user: User) {
        value = user
    }

    override fun zza(): Any {
        // The cast succeeds only for an instance built with the UserContainer constructor.
        val item = value as UserContainer
        return item.value
    }
}
