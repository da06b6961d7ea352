/*
 * Adapts two optional Kotlin no-argument lambdas to an Animatable2 drawable callback, running
 * onStart when the animation starts and onEnd when it ends.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndCallbacks extends Animatable2.AnimationCallback {
    public final Function0<Unit> onStart;
    public final Function0<Unit> onEnd;

    public AnimationEndCallbacks(Function0<Unit> onStart, Function0<Unit> onEnd) {
        super();
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override // android.graphics.drawable.Animatable2$AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        // Either lambda may be null, and a null one makes that event a no-op. The drawable
        // argument is ignored in both callbacks.
        Function0<Unit> callback = onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // android.graphics.drawable.Animatable2$AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        Function0<Unit> callback = onStart;
        if (callback != null) {
            callback.invoke();
        }
    }
}
