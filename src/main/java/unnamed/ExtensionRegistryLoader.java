package unnamed;

public final class ExtensionRegistryLoader {

   // null when the extension registry class is not available
   public static final Class<?> EXTENSIONS_CLASS;

    static {
        // Looked up by name once at class init, so this class loads without that dependency.
        Class<?> clazz;
        try {
            clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            clazz = null;
        }
        EXTENSIONS_CLASS = clazz;
    }

}
