/*
 * Migrates the database from version 12 to 13, filling NULL workspec network types with 0 and NULL
 * content URI triggers with an empty blob.
 */
package unnamed

object WorkSpecMigration12To13 : DatabaseMigration(12, 13) {
    override fun migrate(db: SupportDatabase) {
        db.execSQL(
            "UPDATE workspec SET required_network_type = " + 0 + " WHERE required_network_type IS NULL "
        )
        db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }
}
