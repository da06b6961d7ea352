/*
 * Two conversions: mapInfoToTask casts its argument to ConfigContainer and returns a task already
 * completed with null, and apply casts its argument to List and returns null.
 */
package unnamed;

import java.util.List;

public final class ConfigResultMapper implements Mapper, Transformer {
    @Override
    public LoadTask mapInfoToTask(Object obj) {
        com.google.firebase.remoteconfig.internal.ConfigContainer configContainer =
                (com.google.firebase.remoteconfig.internal.ConfigContainer) obj;
        return TaskFactory.completed(null);
    }

    @Override
    public Object apply(Object obj) {
        List rawRecords = (List) obj;
        return null;
    }
}
