/*
 * Returns a random identifier that stays the same across calls, creating a UUID and saving it in
 * shared preferences on first use; the static component spec requires LocalInstanceService and
 * Context and builds instances through InstanceIdStoreFactory.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class MlKitInstanceIdStore {

    public static final ComponentSpec<?> component;

    public final Context context;

    static {
        ComponentSpec.Builder builder = ComponentSpec.builder(MlKitInstanceIdStore.class);
        builder.add(DependencySpec.required(LocalInstanceService.class));
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new InstanceIdStoreFactory();
        component = builder.build();
    }

    public MlKitInstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads on one instance cannot both find no stored id and return
     * different UUIDs; apply() updates the in-memory preferences at once, so the next read finds
     * the value.
     */
    public final synchronized String getOrCreateInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
