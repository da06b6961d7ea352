/*
 * Opens ObjectBox boxes for check-in users and their id lists from the injected store, and turns a
 * filtered id-list query into a Flow that the caller collects for updates.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.CheckInsUserModel_
import com.zalnovik.learning.models.checkIns.UserType
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import io.objectbox.query.Query
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CheckInsUserRepository @Inject constructor(val store: BoxStore) {
    val userBox = store.boxFor(CheckInsUserModel::class.java)
    val idsBox = store.boxFor(CheckInsUserModelIdsList::class.java)
    val uniqueKeyQuery: Query<CheckInsUserModel> = userBox.query(CheckInsUserModel_.uniqueKey.equal("")).build()


    /**
     * The filter is a Java predicate run on each loaded object, not an indexed condition;
     * subscribe().toFlow() emits the full matching list again whenever the box changes.
     */
    fun observeIdsByUser(key: String, userType: UserType): Flow<List<CheckInsUserModelIdsList>> {
        return idsBox.query()
            .filter { it.portalUserKey == key && it.type == userType }
            .build().subscribe().toFlow()
    }
}
