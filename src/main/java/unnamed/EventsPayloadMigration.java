/*
 * Migration step that adds a TEXT column payload_encoding to the events table; existing rows get
 * NULL in it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class EventsPayloadMigration implements SchemaManager.Migration {
   @Override
   public final void migrate(SQLiteDatabase database) {
      database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
   }
}
