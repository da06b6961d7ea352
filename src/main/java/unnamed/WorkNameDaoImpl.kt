/*
 * Stores work names in a WorkDatabase and reads them back by work spec id, and also binds a layout
 * holding a required progress bar. Both DAO methods cast the fields to database types, so they
 * work only on an instance made by the database constructor; on one made by bind they throw a cast
 * error.
 */
package unnamed

import android.database.Cursor
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.work.impl.WorkDatabase_Impl
import com.zalnovik.learning.R

// Holds either the DAO's database and insertion adapter or a view binding's root layout and progress bar.
class WorkNameDaoImpl : WorkNameDao {
    private val __db: Any

    private val __insertionAdapterOfWorkNameEntity: Any

    constructor(database: WorkDatabase_Impl) {
        this.__db = database
        this.__insertionAdapterOfWorkNameEntity = WorkNameInsertionAdapter(database)
    }

    constructor(rootView: LinearLayout, progressBarView: ProgressBar) {
        this.__db = rootView
        this.__insertionAdapterOfWorkNameEntity = progressBarView
    }

    override fun insert(workName: WorkNameEntity): Unit {
        val db = __db as WorkDatabase_Impl
        db.b()
        db.c()
        try {
            (__insertionAdapterOfWorkNameEntity as WorkNameInsertionAdapter).insert(workName)
            // Reached only when the insert succeeds, while j() runs in every case, including a
            // failed insert.
            db.m()
        } finally {
            db.j()
        }
    }

    /**
     * Binds the id to the single placeholder and reads column 0 of each row into a list. The
     * cursor is always closed and the statement released, even when reading throws; no matching
     * rows gives an empty list.
     */
    override fun getWorkNames(workSpecId: String): ArrayList<String> {
        val _sql: String = "SELECT name FROM workname WHERE work_spec_id=?"
        val _statement: RoomStatement = RoomStatement.acquire(1, _sql)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, workSpecId)
        val db = __db as WorkDatabase_Impl
        db.b()
        val _cursor: Cursor = CursorQueryHelper.query(db, _statement, false)
        try {
            val _result: ArrayList<String> = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String
                _item = _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): WorkNameDaoImpl {
            // Throws a cast error unless the view is a LinearLayout, and a NullPointerException
            // naming the resource when no progress bar child with that id exists.
            val rootView = view as LinearLayout
            val progressBarView = R.id.progressBarView
            val progressBar = ViewFinder.findChildViewById(progressBarView, view) as ProgressBar?
            if (progressBar == null) {
                val resourceName = view.resources.getResourceName(progressBarView)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            return WorkNameDaoImpl(rootView, progressBar)
        }
    }
}
