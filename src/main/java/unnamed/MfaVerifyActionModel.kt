/*
 * Holds a user with an optional error code and message, with value equality written by hand: two
 * models are equal only when user, code and message all match, and hashCode combines the same
 * three fields with a multiplier of 31, counting nulls as 0.
 */
package unnamed

import com.zalnovik.learning.models.User

class MfaVerifyActionModel (
    val user: User,
    val errorCode: Int? = null,
    val errorMessage: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MfaVerifyActionModel) return false

        if (user != other.user) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MFAVerifyActionModel(user=$user, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
