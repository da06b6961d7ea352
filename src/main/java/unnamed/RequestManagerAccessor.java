/*
 * Returns the ImageRequestCache stored as a tag on a view, creating one on first use. A new cache
 * is registered as the view's attach-state listener and then stored under the
 * coil3_request_manager tag id.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.view.View;

import coil3.core.R$id;

public final class RequestManagerAccessor {

    public static final ImageRequestCache getRequestManager(View $this$requestManager) {
        ImageRequestCache manager;
        Object tag = $this$requestManager.getTag(R.id.coil3_request_manager);
        manager = tag instanceof ImageRequestCache ? (ImageRequestCache) tag: null;
        if (manager == null) {
            // Re-read under the view's lock so concurrent callers of this method create at most
            // one cache.
            synchronized ($this$requestManager) {
                Object tag2 = $this$requestManager.getTag(R.id.coil3_request_manager);
                manager = tag2 instanceof ImageRequestCache ? (ImageRequestCache) tag2: null;
                if (manager == null) {
                    manager = new ImageRequestCache($this$requestManager);
                    $this$requestManager.addOnAttachStateChangeListener(manager);
                    $this$requestManager.setTag(R.id.coil3_request_manager, manager);
                }
            }
        }
        return manager;
    }
}
