/*
 * Disposable handle that, once disposed, removes the stored callbacks from the application context
 * reached through the stored context.
 */
package unnamed;

import android.content.Context;

/**
 * Unregisters a component callbacks listener when disposed.
 */
public final class ComponentCallbacksRegistration implements Disposable {

    public final Context context;
    public final ComponentCallbacksImpl callbacks;

    public ComponentCallbacksRegistration(Context context, ComponentCallbacksImpl callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public final void dispose() {
        // Unregistering goes through the application context, not through the stored context
        // itself.
        Context applicationContext = this.context.getApplicationContext();
        applicationContext.unregisterComponentCallbacks(this.callbacks);
    }
}
