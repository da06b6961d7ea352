/*
 * Factory whose create delegates to TransportRegistrar.a with the dependency scope, plus two
 * static helpers for entry lists and class names.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.ArrayList;

public final class TransportComponentFactory implements ViewModelFactory2 {
    public static EntryList appendAndAdd(Entry.Key key, Entry.Value value, EntryList entries, ArrayList list, EntryList next) {
        entries.add(Entry.of(key, value));
        // The result is a fresh empty EntryList, neither next nor entries.
        list.add(next);
        return new EntryList();
    }

    public static String appendCanonicalName(Class cls, StringBuilder sb) {
        sb.append(cls.getCanonicalName());
        return sb.toString();
    }

    @Override
    public Object create(DependencyScope dependencyScope) {
        return TransportRegistrar.a(dependencyScope);
    }
}
