/*
 * Abstract base holding a name, a flag and a read-only list of strings.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedItemList implements Mergeable<NamedItemList> {
    public final String name;
    public final List<String> list;
    public final boolean condition;

    public NamedItemList(String str, boolean z, List list) {
        this.name = str;
        // unmodifiableList wraps the list instead of copying it, so later changes to the passed
        // list still show through.
        this.list = Collections.unmodifiableList(list);
        this.condition = z;
    }
}
