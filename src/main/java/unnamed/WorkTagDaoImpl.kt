/*
 * Writes and reads work tag rows in WorkDatabase_Impl. a writes one tag through the insertion
 * adapter that is kept. b runs a SQL query for the distinct tags of one work spec id.
 */
package unnamed

import android.database.Cursor
import androidx.work.impl.WorkDatabase_Impl

@Suppress("LocalVariableName")
public class WorkTagDaoImpl(
  __db: WorkDatabase_Impl,
) : UG3 {
  public val __db: WorkDatabase_Impl

  public val __insertionAdapterOfWorkTag: VG3

  init {
    this.__db = __db
    this.__insertionAdapterOfWorkTag = VG3(__db)
    // The second adapter is created but not kept.
    WG3(__db)
  }

  /**
   * m() is skipped when the adapter write throws, while j() in finally runs either way.
   */
  public override fun a(tg: TG3) {
    val _db: QI2 = __db
    _db.b()
    _db.c()
    try {
      __insertionAdapterOfWorkTag.f(tg)
      _db.m()
    } finally {
      _db.j()
    }
  }

  public override fun b(workSpecId: String): ArrayList<String> {
    val _sql: String = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
    // workSpecId binds to the query's single placeholder at 1-based index 1. An id with no rows
    // returns an empty list. The cursor and statement are released in finally even if reading
    // fails.
    val _stmt: SI2 = SI2.O(1, _sql)
    var _argIndex: Int = 1
    _stmt.v(_argIndex, workSpecId)
    val _db: QI2 = __db
    _db.b()
    val _cursor: Cursor = nh0.a(_db, _stmt, false)
    val _result: ArrayList<String>
    try {
      _result = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: String
        _item = _cursor.getString(0)
        _result.add(_item)
      }
    } finally {
      _cursor.close()
      _stmt.U()
    }
    return _result
  }
}
