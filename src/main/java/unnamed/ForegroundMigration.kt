/*
 * Room-style schema migration that adds a non-null integer run_in_foreground column to workspec
 * and gives existing rows 0.
 */
package unnamed

/** Adds `run_in_foreground` column to workspec. */
class ForegroundMigration(
    startVersion: Int,
    endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {

    override fun migrate(db: SupportDatabase) {
        db.execSql(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground`" +
                " INTEGER NOT NULL DEFAULT 0",
        )
    }

    companion object {
        /**
         * Ready-made instance for upgrading schema version 8 to 9.
         */
        val migration8To9 = ForegroundMigration(8, 9)
    }
}
