/*
 * A dynamic-proxy handler that forwards onImageAvailable calls to a PlayerView by posting a
 * runnable that carries the bitmap. All other methods return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerViewImageHandler implements InvocationHandler {

    public final PlayerView playerView;

    public PlayerViewImageHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        int i = PlayerView.S;
        PlayerView playerView = this.playerView;
        if (method.getName().equals("onImageAvailable")) {
            // The bitmap is the call's second argument.
            Bitmap bitmap = (Bitmap) objArr[1];
            // Posting queues the work on the view's handler instead of running it inside the proxy
            // call.
            playerView.A.post(new BitmapRunnable(1, playerView, bitmap));
            return null;
        }
        return null;
    }
}
