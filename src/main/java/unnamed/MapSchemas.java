/*
 * Holds two map schemas built once at class load: a full-runtime one loaded by reflection and a
 * lite one.
 */
package unnamed;

public final class MapSchemas {
    public static final MapSchema fullSchema;
    public static final LiteMapSchema liteSchema;

    static {
        fullSchema = loadSchemaForFullRuntime();
        liteSchema = new LiteMapSchema();
    }

    /**
     * Any failure to find or construct the class returns null, so fullSchema can be null.
     */
    private static MapSchema loadSchemaForFullRuntime() {
        try {
            return (MapSchema)
                    Class.forName("com.google.protobuf.MapFieldSchemaFull")
                            .getDeclaredConstructor()
                            .newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
