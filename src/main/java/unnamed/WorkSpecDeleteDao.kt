/*
 * Runs two delete operations on work specs: one for a single id and one for all rows. Each
 * operation takes a statement from its own holder, which is built once in init and kept per
 * instance. The update runs between the database's c() and j() calls, and m() is reached only when
 * executeUpdateDelete returns without throwing. Each statement is released in an outer finally, so
 * the holder gets it back even when the update fails.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
internal class WorkSpecDeleteDao(private val __db: WorkDatabase_Impl) : WorkSpecDeleteApi {
  private val __preparedStmtOfDeleteByWorkSpecId: DeleteByWorkSpecIdStatement

  private val __preparedStmtOfDeleteAll: DeleteAllStatement

  init {
    DaoAdapter(__db)
    this.__preparedStmtOfDeleteByWorkSpecId = DeleteByWorkSpecIdStatement(__db)
    this.__preparedStmtOfDeleteAll = DeleteAllStatement(__db)
  }

  public override fun deleteByWorkSpecId(workSpecId: String) {
    this.__db.b()
    val _stmt = this.__preparedStmtOfDeleteByWorkSpecId.acquire()
    // Statement bind indexes start at 1, so this fills the first placeholder.
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, workSpecId)
    try {
      this.__db.c()
      try {
        _stmt.executeUpdateDelete()
        this.__db.m()
      } finally {
        this.__db.j()
      }
    } finally {
      // Release sits in the outer finally, so the statement goes back after both success and
      // failure.
      this.__preparedStmtOfDeleteByWorkSpecId.release(_stmt)
    }
  }

  public override fun deleteAll() {
    this.__db.b()
    val _stmt = this.__preparedStmtOfDeleteAll.acquire()
    try {
      this.__db.c()
      try {
        _stmt.executeUpdateDelete()
        this.__db.m()
      } finally {
        this.__db.j()
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt)
    }
  }
}
