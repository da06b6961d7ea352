/*
 * Turns each remaining cursor row into an EventContext and returns them as a list. Name, priority
 * and Base64 extras are read from columns 1 to 3.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorRowMapper implements EventStore.Function {
    @Override
    public final Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        ArrayList arrayList = new ArrayList<>();
        // Iteration starts from the cursor's current position, and an empty cursor yields an empty
        // list.
        while (cursor.moveToNext()) {
            EventContextImpl.Builder builder = EventContext.builder();
            builder.setName(cursor.getString(1));
            builder.priority = Priorities.fromInt(cursor.getInt(2));
            String extras = cursor.getString(3);
            // A null column stays null; otherwise flag 0 means Base64.DEFAULT decoding.
            builder.extras = extras == null ? null : Base64.decode(extras, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
