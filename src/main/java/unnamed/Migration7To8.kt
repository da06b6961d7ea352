/*
 * Migration from database version 7 to 8 that indexes workspec.period_start_time; IF NOT EXISTS
 * keeps a rerun from failing.
 */
package unnamed

class Migration7To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportDatabase) {
        db.execSQL("""
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """)
    }

    companion object {
        val instance: Migration7To8 = Migration7To8(7, 8)
    }
}
