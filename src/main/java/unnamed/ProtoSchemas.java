package unnamed;

public final class ProtoSchemas {
  public static final MapSchema fullSchema;
  public static final MapOperations liteSchema;

  static {
    MapSchema schema = null;
    try {
      // Loaded by name so that the full protobuf runtime is optional. The lite schema below is
      // always created.
      schema = (MapSchema) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull")
          .getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // The full runtime is optional; the schema stays null without it
    }
    fullSchema = schema;
    liteSchema = new MapOperations();
  }
}
