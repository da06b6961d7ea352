/*
 * Builds a new mutable HashMap that holds one entry: the given class mapped to the given schema.
 */
package unnamed;

import java.util.HashMap;

public final class ClassMapFactory {
    public static HashMap singletonMap(Class cls, FieldDescriptor2 messageLiteSchema) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, messageLiteSchema);
        return hashMap;
    }
}
