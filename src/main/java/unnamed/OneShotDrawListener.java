/*
 * On a draw callback, posts a main-thread task that marks drawing finished in the ViewPreloader
 * and in the holder. The task also detaches this listener and clears the holder's pending
 * collection.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {

    public final DrawState holder;
    public final View view;

    public OneShotDrawListener(DrawState holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        OneShotDrawListener listener = this;

        // The removal runs in a posted task because ViewTreeObserver throws IllegalStateException
        // when an OnDrawListener is removed from inside onDraw.
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                ViewPreloader preloader = ViewPreloader.getInstance();
                MainThread.checkMainThread();
                preloader.drawFinished.set(true);
                listener.holder.drawn = true;
                listener.view.getViewTreeObserver().removeOnDrawListener(listener);
                listener.holder.pending.clear();
            }
        };

        MainThread.getHandler().post(task);
    }

}
