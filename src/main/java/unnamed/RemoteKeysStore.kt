/*
 * Wraps the ObjectBox box of checklist remote keys, which is opened once at construction and
 * exposed publicly. loadByName looks up a record by its key string. loadById calls delete on a
 * DeleteMyChecklistRemoteKeys built from this store, the column and the id. loadBatch only
 * constructs a MyChecklistKeySyncBlock from this store, the column, the id and a copy of the list.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys_
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs its checklist remote-key helper on the dispatcher given by the caller.
 */
public class RemoteKeysStore @Inject constructor(boxStore: BoxStore) {
  public val remoteKeysBox: Box<MyChecklistRemoteKeys> =
      boxStore.boxFor(MyChecklistRemoteKeys::class.java)

  public suspend fun loadById(
    id: Long,
    column: String,
    dispatcher: CoroutineDispatcher,
  ) {
    withContext(dispatcher) { DeleteMyChecklistRemoteKeys(this@RemoteKeysStore, column, id).delete() }
  }

  public suspend fun loadByName(column: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): MyChecklistRemoteKeys? =
      withContext(dispatcher) {
        // use closes the built query after findFirst, which returns null when no record's key
        // equals column.
        remoteKeysBox.query(MyChecklistRemoteKeys_.key.equal(column)).build().use { it.findFirst() }
      }

  public suspend fun loadBatch(
    list: List<MyChecklistRemoteKeys>,
    column: String,
    id: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
  ) {
    // The list is copied into a new ArrayList first, so later changes to the caller's list are not
    // seen.
    withContext(dispatcher) { MyChecklistKeySyncBlock(this@RemoteKeysStore, column, id, ArrayList(list)) }
  }
}
