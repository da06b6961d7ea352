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

class CheckInsRepository2 @Inject constructor(private val boxStore: BoxStore) {
    private val userBox = boxStore.boxFor(CheckInsUserModel::class.java)
    private val idsBox = boxStore.boxFor(CheckInsUserModelIdsList::class.java)
    private val uniqueKeyQuery: Query<CheckInsUserModel> = StringQueries.equalQuery(CheckInsUserModel_.uniqueKey, "", userBox)


    /**
     * The filter runs in memory over every ids record, and the flow emits the whole result again
     * each time the box changes.
     */
    fun observeIdsByUser(key: String, userType: UserType): Flow<List<CheckInsUserModelIdsList>> {
        return idsBox.query()
            .filter(UserIdFilterTask(key, userType))
            .build().subscribe().toFlow()
    }
}
