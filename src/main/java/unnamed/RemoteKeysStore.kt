package unnamed

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each DataLoader call runs its checklist remote-key helper on the dispatcher given by the caller.
 */
public class RemoteKeysStore @Inject constructor(boxStore: BoxStore) : Any(), DataLoader {
  public val remoteKeysBox: Box<MyChecklistRemoteKeys> =
      boxStore.boxFor(MyChecklistRemoteKeys::class.java)

  /**
   * Deletes the remote keys for column and id; nothing is returned.
   */
  public override suspend fun loadById(
    id: Long,
    column: String,
    dispatcher: CoroutineDispatcher,
  ) {
    withContext(dispatcher) { deleteMyChecklistRemoteKeys(column, id) }
  }

  public override suspend fun loadByName(column: String, dispatcher: CoroutineDispatcher): Any? =
      withContext(dispatcher) { loadMyChecklistRemoteKeys(column) }

  public override suspend fun loadBatch(
    list: ArrayList<Any?>,
    column: String,
    id: Long,
    dispatcher: CoroutineDispatcher,
  ) {
    // The helper takes column, id and list, in a different order from this method.
    withContext(dispatcher) { syncMyChecklistKeys(column, id, list) }
  }
}
