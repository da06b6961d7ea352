/*
 * Removes every stored remote-key record that belongs to one corporation name and logged-in user.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys_

class DeleteMyChecklistRemoteKeys(
  val store: RemoteKeysStore, val corpName: String,
  val userId: Long,
) {
  /**
   * delete remote keys.
   */
  suspend fun delete() = with(store) {
    // Only the matching ids are read, not whole records, and they are then removed in a single
    // call.
    val remoteKeysIds = remoteKeysBox
      .query(MyChecklistRemoteKeys_.corpName.equal(corpName))
      .and()
      .equal(MyChecklistRemoteKeys_.loggedInUserId, userId)
      .build()
      .property(MyChecklistRemoteKeys_.id).findLongs()
    remoteKeysBox.removeByIds(remoteKeysIds.toList())
  }

}
