/*
 * Holds a status code and a list of RowEntry arrays. The deprecated constructor gives status 1 and
 * a single null row; the other gives status 0 and keeps the caller's list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupedRows {
    public final int status;
    public final List<RowEntry[]> rows;

    @Deprecated
    public GroupedRows() {
        this.status = 1;
        this.rows = Collections.singletonList(null);
    }

    public GroupedRows(ArrayList arrayList) {
        this.status = 0;
        this.rows = arrayList;
    }
}
