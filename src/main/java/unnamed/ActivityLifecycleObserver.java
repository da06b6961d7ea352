/*
 * Lifecycle observer that holds a refresh target and a component activity. On every state change
 * it passes both, with the lifecycle owner and the event, to the static ComponentActivity.b.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityLifecycleObserver implements AppLifecycleObserver {
    public final RefreshTarget refreshTarget;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, RefreshTarget refreshTarget) {
        this.refreshTarget = refreshTarget;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(AppLifecycleOwner lifecycleOwner, AppLifecycle.Event event) {
        ComponentActivity.b(this.refreshTarget, this.activity, lifecycleOwner, event);
    }
}
