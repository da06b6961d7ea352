/*
 * Saves a batch of users, reusing stored ids matched by uniqueKey, then saves an ids-list entry
 * that links the persisted copies under a key built from the list name and user type.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.CheckInsUserModel_
import com.zalnovik.learning.models.checkIns.UserType

class SaveUsersRunnable(
    private val users: ArrayList<CheckInsUserModel>,
    private val listName: String,
    private val userType: UserType,
    private val repository: CheckInsUserRepository
) : Runnable {

    override fun run() {
        val persistedUsers = mutableListOf<CheckInsUserModel>()
        for (user in users) {
            // Reuse the stored id of a user with the same uniqueKey
            val existingUsers = repository.uniqueKeyQuery.setParameter(CheckInsUserModel_.uniqueKey, user.uniqueKey).find()
            if (existingUsers.isNotEmpty()) {
                // Copying the stored objectBoxId makes put update that row rather than insert a
                // duplicate.
                user.objectBoxId = existingUsers.first().objectBoxId
            }
            // put returns the assigned id, and reading back by it gives the stored instance that
            // goes into the list.
            val persistedUser = repository.userBox.get(repository.userBox.put(user))
            persistedUsers.add(persistedUser)
        }

        // For listName "a", uniqueKey becomes "a_" followed by the userType's string form.
        val ids = CheckInsUserModelIdsList(
            portalUserKey = listName,
            uniqueKey = "${listName}_$userType",
            type = userType
        )
        ids.users.addAll(persistedUsers)

        repository.idsBox.put(ids)
    }
}
