/*
 * Moves the workspec table from schema 4 to 5 by adding two non-null INTEGER columns; the -1
 * defaults give existing rows a value, as NOT NULL requires.
 */
package unnamed

class WorkSpecMigration4To5(
  startVersion: Int,
  endVersion: Int
) : DatabaseMigration(startVersion, endVersion) {

  override fun migrate(db: SupportDatabase) {

    db.execSQL(
      "ALTER TABLE workspec " + "ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"
    )
    db.execSQL(
      "ALTER TABLE workspec " + "ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"
    )
  }

  companion object {

    @JvmField
    val MIGRATION_4_5 = WorkSpecMigration4To5(4, 5)
  }
}
